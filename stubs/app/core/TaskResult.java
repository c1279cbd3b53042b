// Stand-in for the ad SDK's future that runs a recognition task on its executor.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class TaskResult extends FutureTask implements PendingResult {
    public TaskResult(RecognitionTask task) {
        super(task);
        task.executor.execute(this);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(() -> {
            try {
                get();
            } catch (Exception ignored) {
            }
            listener.run();
        });
    }
}
