// Stand-in for the ad SDK's signal listener, told a status.
package app.core;

public interface StatusListener {
    void onStatus(SignalStatus status);
}
