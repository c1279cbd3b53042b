package ui;

import android.view.View;

import com.bravelix.vpnmaster.NewCallActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * After-call screen banner: the shimmer placeholder goes once the banner loads; on a failed load
 * the banner strip goes too.
 */
public final class BannerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmer;
    public final NewCallActivity activity;

    public BannerAdListener(ShimmerFrameLayout shimmer, NewCallActivity activity) {
        this.shimmer = shimmer;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        shimmer.setVisibility(View.GONE);
        activity.bannerLayout.setVisibility(View.GONE);
    }
}
