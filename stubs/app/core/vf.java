// Stand-in for the ad SDK's merged runnable over a work item: runs its work.
package app.core;

public final class vf implements Runnable {
    public final gg0 target;
    public final int kind;

    public vf(gg0 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.a.run();
    }
}
