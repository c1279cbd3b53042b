// Stand-in for the ad SDK's queued work item: its executor and its work.
package app.core;

import java.util.concurrent.Executor;

public class QueuedWork {
    public final Executor executor;
    public final Runnable work;

    public QueuedWork(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
