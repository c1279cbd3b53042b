// Stand-in for Play services' MethodInvocation: one API call's telemetry record.
package services;

/**
 * Unlike Play services' MethodInvocation, which is a SafeParcelable, this record is a plain holder
 * that cannot be written to a Parcel.
 */
public final class MethodCallRecord {
    public final int methodKey, resultStatusCode, connectionResultStatusCode, serviceId, latencyMillis;
    public final long startTimeMillis, endTimeMillis;
    public final String callingModuleId, callingEntryPoint;

    public MethodCallRecord(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}
