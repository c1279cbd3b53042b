// Stand-in for the ad SDK's flag keys used here.
package app.core;

public final class cp {
    public static final Object z9 = "topics_signal_unsampled_reporting";
}
