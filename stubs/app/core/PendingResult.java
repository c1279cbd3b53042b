// Stand-in for Guava's ListenableFuture under the second name the ad SDK uses.
package app.core;

public interface PendingResult extends app.futures.PendingResult {
}
