// Stand-in for the ad SDK's IAppOpenAdLoadCallback: forwards the outcome to the load callback.
package app.core;

import adcallback.BaseLoadCallback;
import app.adcore.LoadError;

public final class AppOpenCallbackAdapter {
    public final BaseLoadCallback callback;
    public final String adUnitId;

    public AppOpenCallbackAdapter(BaseLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded(Object ad) {
        if (callback != null) {
            // Passes the raw ad on, where the SDK first wraps it with adUnitId.
            callback.attachTo(ad);
        }
    }

    public void onAdFailedToLoad(LoadError error) {
        if (callback != null) {
            callback.onDetach(error);
        }
    }
}
