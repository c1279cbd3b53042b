/*
 * Scheduled future that forwards the future contract to a pending result, and takes its delay and
 * ordering from a separate scheduled future. Cancelling goes to the pending result first, and the
 * scheduled future is cancelled only when that call returned true, so the two stay in step.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends ForwardingFuture implements ScheduledFuture {
    public final app.futures.PendingResult delegate;
    public final ScheduledFuture delegateFuture;

    public ForwardingScheduledFuture(app.futures.PendingResult delegate, ScheduledFuture delegateFuture) {
        super();
        this.delegate = delegate;
        this.delegateFuture = delegateFuture;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if(cancelled) {
            this.delegateFuture.cancel(mayInterruptIfRunning);
        }

        return cancelled;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by the scheduled future's delay; an argument that is not Delayed throws
        // ClassCastException.
        return this.delegateFuture.compareTo(((Delayed)o));
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return this.delegateFuture.getDelay(unit);
    }

    @Override  // app.core.ForwardingFuture
    public Object delegate() {
        return this.delegate;
    }
}
