// Stand-in for Play services' connection info of a client: the telemetry config the service sent.
package services;

public final class ConnectionInfo {
    public TelemetryConfig telemetryConfig;
}
