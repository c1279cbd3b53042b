/*
 * Loads and shows AdMob ads: native ads rendered into a caller's FrameLayout, an adaptive banner,
 * and an interstitial shown before a target activity opens. Native loads go through an AdLoader
 * whose renderer inflates a layout and fills it through populateNativeAdView or
 * populateNativeAdWithMedia, while a shimmer listener hides the placeholder whatever the outcome.
 * showInterstitial first shows a blocking progress dialog held in the shared companion field
 * dialog, then loads the ad. InterstitialLoadListener starts the target intent on both load
 * outcomes, and the dialog is dismissed by that listener on failure or by AdCallback once a shown
 * ad closes or fails to show.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bravelix.vpnmaster.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdManager {

    /**
     * dialog is shared by all callers. showInterstitial overwrites it, and
     * InterstitialLoadListener.onAdFailedToLoad or AdCallback dismisses it when it is still showing.
     */
    companion object Loader {
        var dialog: Dialog? = null

        /** This companion, under the name the Java callers use. */
        @JvmField
        val loader: Loader = this

        /**
         * Both overridden callbacks hide the shimmer, so it goes away whether the load ends in
         * onAdLoaded or in onAdFailedToLoad with an error.
         */
        class BigNativeShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            AdListener() {
            override fun onAdLoaded() {
                shimmerLayout.visibility = View.GONE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                shimmerLayout.visibility = View.GONE
            }
        }

        /**
         * Same hide-on-either-outcome behaviour as BigNativeShimmerListener; loadNative attaches
         * it to the small native loader.
         */
        class NativeShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            AdListener() {
            override fun onAdLoaded() {
                shimmerLayout.visibility = View.GONE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                shimmerLayout.visibility = View.GONE
            }
        }

        /**
         * Same hide-on-either-outcome behaviour; loadBanner sets it on the AdView.
         */
        class BannerShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            AdListener() {
            override fun onAdLoaded() {
                shimmerLayout.visibility = View.GONE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                shimmerLayout.visibility = View.GONE
            }
        }

        /**
         * A new instance is made for each showInterstitial call and keeps that call's activity and
         * intent, so both load outcomes start the same intent.
         */
        class InterstitialLoadListener(
            val activity: Activity,
            val intent: Intent
        ) : InterstitialAdLoadCallback() {
            /**
             * The target activity is started, then the content callback is set and the ad shown.
             */
            override fun onAdLoaded(ad: InterstitialAd) {
                val interstitialAd: InterstitialAd = ad
                activity.startActivity(intent)
                // AdCallback dismisses the shared progress dialog once this ad is closed or fails
                // to show.
                interstitialAd.setFullScreenContentCallback(AdCallback())
                interstitialAd.show(activity)
            }

            /**
             * No ad will be shown, so no AdCallback runs; the intent is still started and the
             * dialog is dismissed here instead.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                activity.startActivity(intent)
                // Reads the shared field at callback time, so it dismisses whichever dialog the
                // latest showInterstitial call stored.
                if (AdManager.dialog != null && AdManager.dialog!!.isShowing) {
                    AdManager.dialog!!.dismiss()
                }
            }
        }

        /**
         * Builds an AdLoader on the native ad unit id from resources; NativeAdRenderer puts the
         * filled view into frameLayout and NativeShimmerListener hides the shimmer on success or
         * failure.
         */
        fun loadNative(
            context: Context,
            frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout
        ) {
            val builder: AdLoader.Builder =
                AdLoader.Builder(context, context.getString(R.string.admob_native_id))
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.forNativeAd(NativeAdRenderer(inflater, frameLayout))
            builder.withAdListener(NativeShimmerListener(shimmerLayout))
            val videoOptionsBuilder = VideoOptions.Builder()
            // Video in the native ad starts with sound on.
            videoOptionsBuilder.setStartMuted(false)
            val videoOptions = videoOptionsBuilder.build()
            builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            val adLoader: AdLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Same flow as loadNative with the same ad unit id, but BigNativeAdRenderer fills the
         * layout that has a media view and main image.
         */
        fun loadBigNative(
            context: Context,
            frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout
        ) {
            val builder: AdLoader.Builder =
                AdLoader.Builder(context, context.getString(R.string.admob_native_id))
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.forNativeAd(BigNativeAdRenderer(inflater, frameLayout))
            builder.withAdListener(BigNativeShimmerListener(shimmerLayout))
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.setStartMuted(false)
            val videoOptions = videoOptionsBuilder.build()
            builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            val adLoader: AdLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Creates a fresh AdView on each call and adds it to frameLayout without clearing the
         * frame first; the size comes from getAdSize.
         */
        fun loadBanner(activity: Activity, frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
            val adView = AdView(activity)
            adView.setAdUnitId(activity.getString(R.string.admob_banner_id))
            val adRequest = AdRequest.Builder().build()
            val adSize = getAdSize(activity)
            adView.setAdSize(adSize)
            // The load request goes out before the view is attached and before the shimmer
            // listener is set.
            adView.loadAd(adRequest)
            frameLayout.addView(adView)
            adView.setAdListener(BannerShimmerListener(shimmerLayout))
        }

        // Adaptive banner size from the screen width in dp, capped by 15% of the screen height.
        private fun getAdSize(activity: Activity): AdSize {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // Width in dp, truncated; for example 1080 px at density 2.75 gives 392.7, so 392.
            val adWidth = (adWidthPixels / density).toInt()
            val appContext = activity.applicationContext

            // Falls back to the activity's resources when applicationContext is null.
            val resources: Resources? = (appContext ?: activity).resources
            val displayMetrics: DisplayMetrics? = resources?.displayMetrics
            // The screen height in dp, rounded. It is -1 when resources,
            // metrics or configuration are missing.
            val screenHeightDp =
                if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
            // -1 picks the fixed size AdSize.INVALID instead of a computed one.
            val adSize = if (screenHeightDp == -1) {
                AdSize.INVALID
            } else {
                // Cap is 15% of the screen height, never above 90 dp; for an 851 dp tall screen
                // 0.15 × 851 = 127.65 rounds to 128, so the cap is 90.
                val maxBannerHeightDp = minOf(90, Math.round(0.15f * screenHeightDp))
                // Width bands: above 655 dp the height scales 90 by width/728 (728 gives 90),
                // above 632 it is 81, above 526 it scales 60 by width/468, above 432 it is 68,
                // otherwise it scales 50 by width/320.
                val smartHeightDp = when {
                    adWidth > 655 -> Math.round(90 * (adWidth / 728f))
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(60 * (adWidth / 468f))
                    adWidth > 432 -> 68
                    else -> Math.round(50 * (adWidth / 320f))
                }
                // Example: min(61, 90) = 61 and max(61, 50) = 61, so the size is AdSize(392, 61).
                val cappedHeightDp = minOf(smartHeightDp, maxBannerHeightDp)
                // The floor of 50 dp wins over the cap; on a 300 dp tall screen the cap is 45, so
                // the height is still 50.
                val height = maxOf(cappedHeightDp, 50)
                AdSize(adWidth, height)
            }
            return adSize
        }

        /** showInterstitial under the name ActionClickListener2 uses. */
        fun start(activity: Activity, intent: Intent) = showInterstitial(activity, intent)

        /** showInterstitial under the name the call log's history button uses. */
        fun showAd(activity: Activity, intent: Intent) = showInterstitial(activity, intent)

        /**
         * The dialog stays up until the load listener fails or AdCallback runs after the ad;
         * setCancelable(false) keeps it from being dismissed by the user meanwhile.
         */
        fun showInterstitial(activity: Activity, intent: Intent) {
            // Replaces the shared reference without dismissing a dialog an earlier call may still
            // be showing.
            dialog = Dialog(activity)
            val window = dialog!!.window
            // A transparent background lets only the inflated progress layout show over the
            // activity.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

// below line is use to request
// a window feature for our dialog box.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

// below line is use to set content view to our layout file.
            dialog!!.setContentView(R.layout.custom_progressdialog1)

// now setting width and height of our dialog box.
            val window2 = dialog!!.window
            // Sizing is applied after setContentView so the full-screen layout holds for the
            // inflated content.
            window2?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            dialog!!.setCancelable(false)

// below line is to set cancel on touch outside to false.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.show()

            // Loading starts only after the dialog is visible; InterstitialLoadListener gets the
            // activity and intent to act on either outcome.
            InterstitialAd.load(
                activity,
                activity.getString(R.string.admob_interstitial_id),
                AdRequest.Builder().build(),
                InterstitialLoadListener(activity, intent)
            )
        }

        /**
         * Binds the small layout's asset views, then sets each one visible with its content or
         * GONE when the asset is null. The !! calls need every id in the layout; an exception here
         * reaches NativeAdRenderer's catch.
         */
        fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.appinstall_headline)
            adView.bodyView = adView.findViewById(R.id.tv_body)
            adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
            adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
            adView.storeView = adView.findViewById(R.id.ad_advertiser)
            if (nativeAd.store != null) {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            } else {
                adView.storeView!!.visibility = View.GONE
            }
            if (nativeAd.callToAction != null) {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            } else {
                adView.callToActionView!!.visibility = View.GONE
            }
            if (nativeAd.headline != null) {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView).text = nativeAd.headline
            } else {
                adView.headlineView!!.visibility = View.GONE
            }
            if (nativeAd.icon != null) {
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                adView.iconView!!.visibility = View.GONE
            }
            if (nativeAd.body != null) {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            } else {
                adView.bodyView!!.visibility = View.GONE
            }
            // Called after every asset view is registered.
            adView.setNativeAd(nativeAd)
        }

        /**
         * Like populateNativeAdView but for the big layout: missing store, call to action,
         * headline or body become INVISIBLE and keep their space, while a missing icon is GONE,
         * and a media view or main image is chosen.
         */
        fun populateNativeAdWithMedia(nativeAd: NativeAd, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.appinstall_headline)
            adView.bodyView = adView.findViewById(R.id.tv_body)
            adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
            adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
            adView.imageView = adView.findViewById(R.id.app_mainimage)
            adView.storeView = adView.findViewById(R.id.ad_advertiser)


            if (nativeAd.store != null) {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView?)!!.text = nativeAd.store
            } else {
                adView.storeView!!.visibility = View.INVISIBLE
            }
            if (nativeAd.callToAction != null) {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView?)!!.text = nativeAd.callToAction
            } else {
                adView.callToActionView!!.visibility = View.INVISIBLE
            }
            if (nativeAd.headline != null) {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.headline
            } else {
                adView.headlineView!!.visibility = View.INVISIBLE
            }
            if (nativeAd.icon != null) {
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                adView.iconView!!.visibility = View.GONE
            }
            if (nativeAd.body != null) {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            } else {
                adView.bodyView!!.visibility = View.INVISIBLE
            }
            adView.mediaView = adView.findViewById<View>(R.id.appinstall_media) as MediaView?
            if (nativeAd.mediaContent != null) {
                adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
                adView.mediaView!!.visibility = View.VISIBLE
                adView.imageView!!.visibility = View.GONE
            } else {
                adView.mediaView!!.visibility = View.GONE
                adView.imageView!!.visibility = View.VISIBLE
                val imageView = (adView.imageView as ImageView?)!!
                // Without media content the main image is the ad's first image, if it has one.
                val drawable: Drawable? = nativeAd.images.firstOrNull()?.drawable
                imageView.setImageDrawable(drawable)
            }
            adView.setNativeAd(nativeAd)
        }
    }
}

/**
 * Set on a loaded interstitial: once the ad is closed or cannot be shown, the progress dialog that
 * showInterstitial opened is dismissed.
 */
class AdCallback : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        dismissDialog()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        dismissDialog()
    }

    /**
     * Checks null and isShowing first, so a dialog already dismissed by another path is left
     * alone.
     */
    private fun dismissDialog() {
        if (AdManager.dialog != null && AdManager.dialog!!.isShowing) {
            AdManager.dialog!!.dismiss()
        }
    }
}
