// Stand-in for Play services' queued method invocation: a record with the config version and batching.
package app.renrorix;

import services.MethodCallRecord;

public final class PendingInvocation {
    public final MethodCallRecord record;
    public final int version, batchPeriodMillis, maxBatchSize;

    public PendingInvocation(MethodCallRecord record, int version, int batchPeriodMillis, int maxBatchSize) {
        this.record = record;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxBatchSize = maxBatchSize;
    }
}
