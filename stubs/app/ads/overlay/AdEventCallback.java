// Stand-in for the ad SDK's IAdListener-style event callback.
package app.ads.overlay;

public interface AdEventCallback {
    void onAdOpened();

    void onAdClosed();
}
