/*
 * Binder interface of ad lifecycle callbacks: load, failure with an error code, impression, click,
 * open, close, leaving the app, app events.
 */
package app.core;

import android.os.IInterface;

public interface AdCallbacks extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAppEvent(AppEvent appEvent);

    void onCallback();
}
