/*
 * Ad listener holding one shimmer layout that it sets to GONE on either load outcome; unlike
 * ShimmerHideCallback, onAdLoaded is not final, so a subclass may override it.
 */
package app.contacts;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Hides the shimmer placeholder once the ad loads or fails to load.
 */

public final class ShimmerLoadingCallback extends AdListener {
    public final ShimmerFrameLayout layout;

    @Override
    public final void onAdFailedToLoad(final LoadAdError errorRef) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.GONE);
    }

    public ShimmerLoadingCallback(ShimmerFrameLayout layout) {
        super();
        this.layout = layout;
    }
}
