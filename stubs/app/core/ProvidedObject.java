// Stand-in for an object the ad SDK's graph builds from an executor and a scheduler.
package app.core;

public final class ProvidedObject {
    public final AppExecutor executor;
    public final ScheduledRunner runner;

    public ProvidedObject(AppExecutor executor, ScheduledRunner runner) {
        this.executor = executor;
        this.runner = runner;
    }
}
