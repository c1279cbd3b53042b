// Stand-in for the ad SDK's app-event parcel.
package app.core;

public class AppEvent {
}
