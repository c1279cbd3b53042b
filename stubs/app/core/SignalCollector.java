// Stand-in for the ad SDK's signal collector, told a failure with its code.
package app.core;

public interface SignalCollector {
    void onFailure(String message, int code);
}
