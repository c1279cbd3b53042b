// Stand-in for the ad SDK's shared background executor.
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    public static final AppExecutor DEFAULT = POOL::execute;
}
