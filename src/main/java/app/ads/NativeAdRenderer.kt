/*
 * Renders each native ad that loadNative loads: it inflates the small layout without a parent,
 * fills it through populateNativeAdView, and makes it the frame's only child. An exception while
 * filling is dropped and the view is still added.
 */
package app.ads

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bravelix.vpnmaster.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdRenderer(
    val inflater: LayoutInflater,
    val frameLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView: NativeAdView = inflater.inflate(R.layout.native_ads, null) as NativeAdView
        try {
            AdManager.populateNativeAdView(nativeAd, adView)
        } catch (e: Exception) {
        }
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
