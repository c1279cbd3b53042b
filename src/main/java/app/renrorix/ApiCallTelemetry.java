/*
 * Records one API call's outcome and timing once its task completes, then queues the record on the
 * client manager's handler. onComplete first checks the manager's permission and the root
 * configuration, then finds the client for the stored key. When connection telemetry is present
 * and the client is not connecting, it narrows the settings with findMatchingConfig. It then maps
 * the task result to a status code and an error code, adds timing only when sampling is on, and
 * sends message 18 carrying the record and its batch settings. Any failed check leaves the call
 * unrecorded.
 */
package app.renrorix;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.VisibleForTesting;

import services.ConnectionInfo;
import services.MethodCallRecord;
import services.RemoteClient;
import services.RootTelemetry;
import services.RootTelemetryConfig;
import services.TelemetryConfig;

import tasks.CompletionListener;
import tasks.PendingTask;

public final class ApiCallTelemetry<T> implements CompletionListener<T> {

    public final ApiClientManager clientManager;
    public final int methodId;
    public final ClientKey<?> apiKey;
    /**
     * A value above zero makes the call eligible for timing. The same value is also copied into
     * the record's lifetime field.
     */
    public final long intervalMillis;
    /**
     * Elapsed-realtime reading taken at call start. Duration is measured against
     * SystemClock.elapsedRealtime, which keeps counting during deep sleep.
     */
    public final long startElapsedRealtime;

    @VisibleForTesting
    public ApiCallTelemetry(
            ApiClientManager clientManager, int methodId, ClientKey<?> apiKey,
            long intervalMillis, long startElapsedRealtime) {
        this.clientManager = clientManager;
        this.methodId = methodId;
        this.apiKey = apiKey;
        this.intervalMillis = intervalMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    @Override
    public final void onComplete(PendingTask<T> task) {
        if (!this.clientManager.canRecordTelemetry()) {
            return;
        }

        RootTelemetryConfig rootConfig = RootTelemetry.getInstance().config;
        // A missing root config does not stop recording; only a present config with invocation
        // disabled does. Without a root config, the defaults below apply.
        if ((rootConfig != null) && !rootConfig.invocationEnabled) {
            return;
        }

        ApiClientManager clientManager = this.clientManager;

        // A client that is no longer in the map yields no record.
        ManagedClient<?> client = (ManagedClient<?>) clientManager.clients.get(this.apiKey);
        if (client == null) {
            return;
        }
        com.google.android.gms.common.api.Api.Client clientObject = client.client;
        if (!(clientObject instanceof RemoteClient)) {
            return;
        }
        RemoteClient<?> remoteClient = (RemoteClient<?>) clientObject;

        boolean isSampled = intervalMillis > 0;
        int gcoreClientVersion = remoteClient.clientVersion;

        ConnectionInfo connectionTelemetry;
        int configVersion = 0;
        // Defaults used when no root config exists: batches of up to 100 calls, a period of 5000
        // and config version 0.
        int maxBatchSize = 100;
        int batchPeriodMillis = 5000;

        if (rootConfig != null) {
            isSampled = isSampled && rootConfig.timingEnabled;
            batchPeriodMillis = rootConfig.batchPeriodMillis;
            maxBatchSize = rootConfig.maxBatchSize;
            configVersion = rootConfig.version;

            connectionTelemetry = remoteClient.connectionInfo;

            if (connectionTelemetry != null) {
                // While the client is still connecting, the root settings stand. Otherwise the
                // method must pass findMatchingConfig, or nothing is recorded.
                if (!remoteClient.isConnecting()) {
                    TelemetryConfig methodConfig = findMatchingConfig(client, remoteClient, methodId);
                    if (methodConfig == null) {
                        return;
                    }
                    boolean methodTimingEnabled = methodConfig.timingEnabled && intervalMillis > 0;
                    // The per-method cap replaces the root batch size, and the per-method timing
                    // flag replaces the root one. intervalMillis must still be above zero for
                    // timing.
                    maxBatchSize = methodConfig.maxLoggedCalls;
                    isSampled = methodTimingEnabled;
                }
            }
        }

        int errorCode;
        int statusCode;
        if (task.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
        } else {
            // Codes are: success 0/0, cancel 100/-1, and a non-ApiException failure 101/-1. An
            // ApiException gives its status code plus its connection result's error code, or -1 if
            // there is no connection result.
            if (task.isCanceled()) {
                statusCode = 100;
                errorCode = -1;
            } else {
                Exception apiException = task.getException();
                if (apiException instanceof ApiException) {
                    Status status = ((ApiException) apiException).getStatus();
                    statusCode = status.getStatusCode();
                    ConnectionResult connectionResult = status.getConnectionResult();
                    errorCode = (connectionResult == null ? -1 : connectionResult.getErrorCode());
                } else {
                    statusCode = 101;
                    errorCode = -1;
                }
            }
        }

        long clientLifetimeMillis = 0;
        long currentTimeMillis = 0;
        // Unsampled calls report a duration of -1 and zero for both time fields.
        int duration = -1;

        if (isSampled) {

            clientLifetimeMillis = intervalMillis;
            currentTimeMillis = System.currentTimeMillis();
            // Elapsed time since the call started; for example, a start of 10000 and a current
            // reading of 10350 give 350.
            duration = (int) (SystemClock.elapsedRealtime() - startElapsedRealtime);
        }

        MethodCallRecord callRecord =
                new MethodCallRecord(
                        methodId,
                        statusCode,
                        errorCode,
                        clientLifetimeMillis,
                        currentTimeMillis,
                        null,
                        null,
                        gcoreClientVersion,
                        duration);

        PendingInvocation invocation =
                new PendingInvocation(callRecord, configVersion, batchPeriodMillis, maxBatchSize);

        Handler handler = clientManager.handler;
        // The record is passed to the manager's handler instead of being kept here, so batching
        // runs on that handler's thread.
        handler.sendMessage(handler.obtainMessage(18, invocation));
    }

    /**
     * Returns the connection's telemetry config only if it is enabled, the method id passes the
     * lists, and the client's logged-call count is under the cap. Otherwise it returns null.
     */
    public static TelemetryConfig findMatchingConfig(
            ManagedClient<?> client, RemoteClient<?> connection, int configId) {

        ConnectionInfo connectionTelemetry = connection.connectionInfo;
        TelemetryConfig config =
                connectionTelemetry == null
                        ? null
                        : connectionTelemetry.telemetryConfig;

        if (config == null
                || !config.enabled) {
            return null;
        }

        // When an allowlist is present it decides on its own and any blocklist is ignored. With
        // neither list, every id passes.
        int[] allowlist = config.allowlist;
        if (allowlist != null) {
            boolean found = false;
            for (int i : allowlist) {
                if (i == configId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        } else {
            int[] blocklist = config.blocklist;
            if (blocklist != null) {
                boolean found = false;
                for (int i : blocklist) {
                    if (i == configId) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return null;
                }
            }
        }
        // For example, 4 logged calls with a cap of 5 returns the config, while 5 returns null.
        return client.loggedCalls < config.maxLoggedCalls ? config : null;
    }
}
