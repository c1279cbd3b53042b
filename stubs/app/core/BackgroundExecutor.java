// Stand-in for the ad SDK's background executor type: runs work on the thread it is given.
package app.core;

import java.util.concurrent.Executor;

public class BackgroundExecutor implements Executor {
    private final Executor executor;

    public BackgroundExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
