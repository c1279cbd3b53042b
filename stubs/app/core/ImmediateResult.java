// Stand-in for Guava's immediate future as the ad SDK names it.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateResult implements PendingResult {
    public static final ImmediateResult EMPTY = new ImmediateResult(null);
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // An exception thrown by the executor propagates here, unlike Guava, which logs it.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
