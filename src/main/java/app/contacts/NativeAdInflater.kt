/*
 * Puts a newly loaded native ad into a frame: the ad layout is inflated without a parent, filled
 * by the permission screen's populateAdView, and only then replaces whatever the frame showed
 * before.
 */
package app.contacts

import com.bravelix.vpnmaster.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdInflater(
            val inflater: android.view.LayoutInflater,
            val activity: com.bravelix.vpnmaster.activities.Activity_PermissionScreen,
            val frameLayout: android.widget.FrameLayout,
    ) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val adView = inflater.inflate(R.layout.native_ads, null) as NativeAdView
        // A view that fails to populate is not shown.
        try {
            activity.populateAdView(ad, adView)
        } catch (ignored: Exception) { return }

        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

}
