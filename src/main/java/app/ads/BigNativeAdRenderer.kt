/*
 * Renders each native ad that loadBigNative loads: it inflates the big media layout without a
 * parent, fills it through populateNativeAdWithMedia, and makes it the frame's only child. An
 * exception while filling is dropped and the view is still added.
 */
package app.ads

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bravelix.vpnmaster.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class BigNativeAdRenderer(
    val inflater: LayoutInflater,
    val frameLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adv: NativeAdView =
            inflater.inflate(R.layout.native_ads_big, null) as NativeAdView
        try {
            AdManager.populateNativeAdWithMedia(nativeAd, adv)
        } catch (e: Exception) {
        }
        frameLayout.removeAllViews()
        frameLayout.addView(adv)
    }
}
