// Stand-in for the ad SDK's app-open flags (off by default).
package app.core;

public final class AdFlags {
    public static final ConfigFlag appOpenGate = new ConfigFlag(false);
}
