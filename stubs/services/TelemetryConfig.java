// Stand-in for Play services' ConnectionTelemetryConfiguration: a connection's method telemetry rules.
package services;

public final class TelemetryConfig {
    public boolean enabled, timingEnabled;
    public int maxLoggedCalls;
    public int[] allowlist, blocklist;
}
