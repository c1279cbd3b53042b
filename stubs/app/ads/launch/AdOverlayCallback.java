// Stand-in for the ad SDK's overlay event callback.
package app.ads.launch;

public interface AdOverlayCallback {
    void onOverlayEvent();
}
