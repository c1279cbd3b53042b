// Stand-in for the ad SDK's JS-engine load failure callback.
package app.core;

public interface EngineLoadCallback {
    void onEngineLoadFailed();
}
