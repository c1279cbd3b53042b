package app.contacts;

import app.adsdk.AdLoadError;
import app.adsdk.appopen.AppOpenLoadCallback;
import app.adsdk.appopen.FullScreenAd;

import com.bravelix.vpnmaster.activities.SplashActivity;

/**
 * Keeps the loaded app-open ad in SplashActivity.splashAd. A failed load sets it back to null.
 */
public final class AppOpenAdCallback extends AppOpenLoadCallback {

    @Override
    public final void onAdFailedToLoad(final AdLoadError ignored) {
        SplashActivity.splashAd = null;
    }

    @Override
    public final void onAdLoaded(final Object ad) {
        FullScreenAd splashAd = (FullScreenAd) ad;
        SplashActivity.splashAd = splashAd;
        // The content callback is attached after the ad is stored.
        splashAd.setContentCallback(new SplashAdCallback());
    }

}
