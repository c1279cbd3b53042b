// Stand-in for the ad SDK's ad-loaded listener.
package app.core;

public interface AdLoadListener {
    void onAdLoaded();
}
