// Stand-in for the ad SDK's signal options parcel.
package app.core;

public class SignalOptionsRequest {
}
