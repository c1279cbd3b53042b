// Stand-in for the ad SDK's signal request parcel.
package app.core;

public class SignalRequest {
}
