// Stand-in for Guava's ListenableFuture under the second name the ad SDK uses; CLASS_INIT_MARKER is read and dropped
// where a caller first touches the type (it carries nothing).
package app.core;

public interface PendingResult extends app.futures.PendingResult {
    int CLASS_INIT_MARKER = 1;
}
