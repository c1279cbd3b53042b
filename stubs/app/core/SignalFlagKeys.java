// Stand-in for the ad SDK's flag keys used here.
package app.core;

public final class SignalFlagKeys {
    public static final Object TOPICS_SIGNAL_UNSAMPLED_REPORTING = "topics_signal_unsampled_reporting";
}
