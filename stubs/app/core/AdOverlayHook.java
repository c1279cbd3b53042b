// Stand-in for the ad SDK's hook run before an overlay launch.
package app.core;

public interface AdOverlayHook {
    void beforeLaunch();
}
