// Stand-in for the ad SDK's signal flags (off by default).
package app.core;

public final class ConfigFlags {
    public static final ConfigFlag sendClientHints = new ConfigFlag(false);
    public static final ConfigFlag activityDetection = new ConfigFlag(false);
}
