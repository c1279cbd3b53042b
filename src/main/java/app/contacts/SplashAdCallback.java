package app.contacts;

import com.bravelix.vpnmaster.App;
import com.bravelix.vpnmaster.activities.SplashActivity;

import adsbase.AdErrorInfo;
import support.FullScreenAdCallback;

/**
 * When the splash ad closes or fails to show, its stored ad is cleared. App.adsDisabled stays true
 * from showing until dismissal.
 */
public final class SplashAdCallback extends FullScreenAdCallback {
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
        SplashActivity.loadedAd = null;
        App.adsDisabled = false;
    }

    @Override
    public final void onAdFailedToShow(AdErrorInfo adError) {
        SplashActivity.loadedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowed() {
        App.adsDisabled = true;
    }
}
