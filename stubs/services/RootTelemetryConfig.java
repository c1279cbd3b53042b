// Stand-in for Play services' RootTelemetryConfiguration: the app-wide telemetry switches and batching.
package services;

public final class RootTelemetryConfig {
    public boolean invocationEnabled, timingEnabled;
    public int batchPeriodMillis, maxBatchSize, version;
}
