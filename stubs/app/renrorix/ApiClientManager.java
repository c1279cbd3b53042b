// Stand-in for Play services' GoogleApiManager: its clients, its handler, and whether telemetry may be recorded.
package app.renrorix;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import services.RootTelemetry;
import services.RootTelemetryConfig;

public final class ApiClientManager {
    public final Map<ClientKey<?>, ManagedClient<?>> clients = new ConcurrentHashMap<>();
    public final Handler handler;

    public ApiClientManager(Handler handler) {
        this.handler = handler;
    }

    public boolean canRecordTelemetry() {
        RootTelemetryConfig config = RootTelemetry.getInstance().config;
        return config == null || config.invocationEnabled;
    }
}
