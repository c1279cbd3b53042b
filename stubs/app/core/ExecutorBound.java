// Stand-in for the ad SDK's pairing of a signal source with the executor it runs on.
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBound {
    public final Object source;
    public final Executor executor;

    public ExecutorBound(Object source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
