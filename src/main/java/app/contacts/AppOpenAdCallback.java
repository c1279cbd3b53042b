/*
 * Keeps SplashActivity's static splashAd in step with ad loading: a successful load stores the ad
 * and hooks a paid-event listener to it, while a detach clears the field.
 */
package app.contacts;

import app.adcore.LoadError;
import app.adload.AdLoader;

import com.bravelix.vpnmaster.activities.SplashActivity;

public final class AppOpenAdCallback extends AdLoader.LoadCallback {

    @Override
    public final void onDetach(final LoadError ignored) {
        SplashActivity.splashAd = null;
    }

    @Override
    public final void attachTo(final Object ad) {
        AdLoader splashAd = (AdLoader) ad;
        SplashActivity.splashAd = splashAd;
        splashAd.setOnPaidEventListener(new SplashAdCallback());
    }

}
