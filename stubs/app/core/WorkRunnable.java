// Stand-in for the ad SDK's merged runnable over a work item: runs its work.
package app.core;

public final class WorkRunnable implements Runnable {
    public final QueuedWork target;
    public final int kind;

    public WorkRunnable(QueuedWork target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.work.run();
    }
}
