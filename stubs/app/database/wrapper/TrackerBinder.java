// Stand-in for androidx.room's MultiInstanceInvalidationClient: its tracker, its own observer, its executor and callback.
package app.database.wrapper;

import java.util.Set;
import java.util.concurrent.Executor;

public class TrackerBinder {
    public final InvalidationTracker tracker;
    public final Executor executor;
    public InvalidationTracker.Observer observer;
    public final CallbackStub callback = new CallbackStub(this);

    public TrackerBinder(InvalidationTracker tracker, Executor executor) {
        this.tracker = tracker;
        this.executor = executor;
    }

    /** The client's own observer, which forwards local changes to the service and is skipped for remote ones. */
    public static class SelfObserver extends InvalidationTracker.Observer {
        public SelfObserver(String... tables) {
            super(tables);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
        }
    }

    public static final class CallbackStub extends MultiInstanceCallback.Stub {
        public final TrackerBinder owner;

        public CallbackStub(TrackerBinder owner) {
            this.owner = owner;
        }

        @Override
        public void onTablesInvalidated(String[] tables) {
            owner.executor.execute(new InvalidationRunnable(owner, tables, 0));
        }
    }
}
