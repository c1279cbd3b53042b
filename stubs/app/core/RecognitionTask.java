// Stand-in for the ad SDK's activity-recognition signal task.
package app.core;

import android.content.Context;
import java.util.concurrent.Callable;

public final class RecognitionTask implements Callable<Object> {
    public final AppExecutor executor;
    public final Context context;

    public RecognitionTask(AppExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public Object call() {
        return null;
    }
}
