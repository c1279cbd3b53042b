// Stand-in for Play services' RootTelemetryConfigManager: holds the app-wide telemetry config, if any.
package services;

public final class RootTelemetry {
    private static final RootTelemetry INSTANCE = new RootTelemetry();
    public volatile RootTelemetryConfig config;

    public static RootTelemetry getInstance() {
        return INSTANCE;
    }
}
