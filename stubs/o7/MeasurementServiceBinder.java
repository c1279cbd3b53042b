// Stand-in for the measurement service binder: holding the service.
package o7;

public class MeasurementServiceBinder {
    public final MeasurementService service;

    public MeasurementServiceBinder(MeasurementService service) {
        this.service = service;
    }
}
