// Stand-in for the ad SDK's overlay click listener.
package app.ads.overlay;

public interface OverlayAdListener {
    void onAdClicked();
}
