/*
 * Sets App.adsDisabled in onStart and clears it in onStop. Both stop and error drop
 * SplashActivity.splashAd, but an error leaves adsDisabled as it was.
 */
package app.contacts;

import com.bravelix.vpnmaster.App;
import com.bravelix.vpnmaster.activities.SplashActivity;

import app.adcore.ShowError;
import app.core.ContentCallback;

public final class SplashAdCallback extends ContentCallback {
    public final void onAdClicked() {
    }

    @Override
    public final void onStop() {
        SplashActivity.splashAd = null;
        App.adsDisabled = false;
    }

    @Override
    public final void onError(ShowError adError) {
        SplashActivity.splashAd = null;
    }

    public final void onAdImpression() {
    }

    @Override
    public final void onStart() {
        App.adsDisabled = true;
    }
}
