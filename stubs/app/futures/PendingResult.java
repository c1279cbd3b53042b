// Stand-in for Guava's ListenableFuture as the ad SDK names it.
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface PendingResult extends Future {
    void addListener(Runnable listener, Executor executor);
}
