// Stand-in for the ad SDK's queued work item: its executor b and its work a.
package app.core;

import java.util.concurrent.Executor;

public class gg0 {
    public final Executor b;
    public final Runnable a;

    public gg0(Executor executor, Runnable work) {
        this.b = executor;
        this.a = work;
    }
}
