package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.overlay.b3_2
import app.ads.overlay.u3_2
import com.bravelix.vpnmaster.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import f6.l_2
import app.core.i10
import app.core.rr
import u5.d_2
import u5.e_2
import u5.f_2
import u5.g_2
import u5.h_2
import u5.k_2
import u5.s_2

class AdManager {

    /**
     * dialog is shared by all callers. showInterstitial overwrites it, and
     * InterstitialLoadListener.c dismisses it when it is still showing.
     */
    companion object Loader {
        var dialog: Dialog? = null

        /**
         * Both overridden callbacks hide the shimmer, so it goes away whether the load ends in f
         * or in b with an error.
         */
        class BigNativeShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            d_2() {
            override fun f() {
                shimmerLayout.visibility = View.GONE
            }

            override fun b(adError: k_2) {
                shimmerLayout.visibility = View.GONE
            }
        }

        class NativeShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            d_2() {
            override fun f() {
                shimmerLayout.visibility = View.GONE
            }

            override fun b(adError: k_2) {
                shimmerLayout.visibility = View.GONE
            }
        }

        class BannerShimmerListener(val shimmerLayout: ShimmerFrameLayout) :
            d_2() {
            override fun f() {
                shimmerLayout.visibility = View.GONE
            }

            override fun b(adError: k_2) {
                shimmerLayout.visibility = View.GONE
            }
        }

        class InterstitialLoadListener(
            val activity: Activity,
            val intent: Intent
        ) : g6.b_2() {
            /**
             * The target activity is started before e and c are called on the loaded ad.
             */
            override fun d(ad: Any) {
                val interstitialAd = ad as g6.a_2
                activity.startActivity(intent)
                interstitialAd.e(activity)
                interstitialAd.c(AdCallback())
            }

            /**
             * On failure the intent is still started, so navigation never depends on the ad. The
             * dialog is dismissed only when it exists and is showing.
             */
            override fun c(adError: k_2) {
                activity.startActivity(intent)
                if (AdManager.dialog != null && AdManager.dialog!!.isShowing) {
                    AdManager.dialog!!.dismiss()
                }
            }
        }

        /**
         * Differs from loadBigNative only in the renderer and listener. Both request one ad from
         * the same unit id.
         */
        fun loadNative(
            context: Context,
            frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout
        ) {
            val builder: e_2.a_2 =
                e_2.a_2(context, context.getString(R.string.admob_native_id))
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.b(NativeAdRenderer(inflater, frameLayout))
            builder.c(NativeShimmerListener(shimmerLayout))
            val videoOptionsBuilder = s_2.a_2()
            videoOptionsBuilder.a = false
            val videoOptions = s_2(videoOptionsBuilder)
            try {
                // The options call can throw RemoteException. It is logged and loading goes on
                // without those options.
                builder.b.N2(rr(4, false, -1, false, 1, u3_2(videoOptions), false, 0, 0, false, 1 - 1))
            } catch (e: RemoteException) {
                l_2.h("Failed to specify native ad options", e)
            }
            val adLoader: e_2 = builder.a()
            // Each call builds a new loader and a new default request.
            adLoader.a(f_2(f_2.a_2()))
        }

        fun loadBigNative(
            context: Context,
            frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout
        ) {
            val builder: e_2.a_2 =
                e_2.a_2(context, context.getString(R.string.admob_native_id))
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.b(BigNativeAdRenderer(inflater, frameLayout))
            builder.c(BigNativeShimmerListener(shimmerLayout))
            val videoOptionsBuilder = s_2.a_2()
            videoOptionsBuilder.a = false
            val videoOptions = s_2(videoOptionsBuilder)
            try {
                builder.b.N2(rr(4, false, -1, false, 1, u3_2(videoOptions), false, 0, 0, false, 1 - 1))
            } catch (e: RemoteException) {
                l_2.h("Failed to specify native ad options", e)
            }
            val adLoader: e_2 = builder.a()
            adLoader.a(f_2(f_2.a_2()))
        }

        /**
         * Views already in frameLayout are kept, and the banner is appended after them.
         */
        fun loadBanner(activity: Activity, frameLayout: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
            val adView = h_2(activity)
            adView.setAdUnitId(activity.getString(R.string.admob_banner_id))
            val adRequest = f_2(f_2.a_2())
            val adSize = getAdSize(activity)
            adView.setAdSize(adSize)
            adView.a(adRequest)
            frameLayout.addView(adView)
            adView.setAdListener(BannerShimmerListener(shimmerLayout))
        }

        // Adaptive banner size from the screen width in dp, capped by 15% of the screen height.
        private fun getAdSize(activity: Activity): g_2 {
            // Example: 1080 px wide at density 2.75 gives 392.7, which toInt truncates to 392 dp.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            g_2.i
            f6.f_2.b
            val appContext = activity.applicationContext

            // Falls back to the activity's resources when applicationContext is null.
            val resources: Resources? = (appContext ?: activity).resources
            val displayMetrics: DisplayMetrics? = resources?.displayMetrics
            // Despite the name, this is screen height in dp, rounded. It is -1 when resources,
            // metrics or configuration are missing.
            val maxHeightInPixels =
                if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
            // -1 picks the fixed size g_2.q instead of a computed one.
            val adSize = if (maxHeightInPixels == -1) {
                g_2.q
            } else {
                // The cap is 15% of screen height, never above 90. Example: 851 dp gives 127.65,
                // rounded to 128, so the cap is 90.
                val minBannerHeightInPixels = minOf(90, Math.round(0.15f * maxHeightInPixels))
                // Height tiers by width in dp. Example: 392 dp takes the last branch, 50 * 392 /
                // 320 = 61.25, rounded to 61.
                val smartHeightInPixels = when {
                    adWidth > 655 -> Math.round(90 * (adWidth / 728f))
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(60 * (adWidth / 468f))
                    adWidth > 432 -> 68
                    else -> Math.round(50 * (adWidth / 320f))
                }
                // Example: min(61, 90) = 61 and max(61, 50) = 61, so the size is g_2(392, 61).
                val heightInPixels = minOf(smartHeightInPixels, minBannerHeightInPixels)
                // The 50 floor beats the cap on short screens. Example: 300 dp tall gives a cap of
                // 45, but the height becomes 50.
                val height = maxOf(heightInPixels, 50)
                g_2(adWidth, height)
            }
            // d is set on the computed size and on the fallback alike.
            adSize.d = true
            return adSize
        }

        fun showInterstitial(activity: Activity, intent: Intent) {
            dialog = Dialog(activity)
            val window = dialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

// below line is use to request
// a window feature for our dialog box.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

// below line is use to set content view to our layout file.
            dialog!!.setContentView(R.layout.custom_progressdialog1)

// now setting width and height of our dialog box.
            val window2 = dialog!!.window
            // requestWindowFeature must come before setContentView, or Android throws. This layout
            // call follows the content.
            window2?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            // Back and outside touches cannot close the dialog, so it stays until a load callback
            // dismisses it.
            dialog!!.setCancelable(false)

// below line is to set cancel on touch outside to false.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.show()

            // The load starts only after the dialog is visible. Its outcome goes to
            // InterstitialLoadListener.
            g6.a_2.b(
                activity,
                activity.getString(R.string.admob_interstitial_id),
                f_2(f_2.a_2()),
                InterstitialLoadListener(activity, intent)
            )
        }

        /**
         * Every asset id must exist in the inflated layout, or `!!` throws. The renderer's catch
         * then leaves the view partly bound.
         */
        fun populateNativeAdView(nativeAd: k6.b_2, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.appinstall_headline)
            adView.bodyView = adView.findViewById(R.id.tv_body)
            adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
            adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
            adView.storeView = adView.findViewById(R.id.ad_advertiser)
            // Missing assets use GONE here, so their space collapses. The media variant uses
            // INVISIBLE instead.
            if (nativeAd.f() != null) {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.f()
            } else {
                adView.storeView!!.visibility = View.GONE
            }
            if (nativeAd.b() != null) {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.b()
            } else {
                adView.callToActionView!!.visibility = View.GONE
            }
            if (nativeAd.c() != null) {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView).text = nativeAd.c()
            } else {
                adView.headlineView!!.visibility = View.GONE
            }
            // Reaching c requires the ad to be an i10. Any other type throws ClassCastException,
            // which the renderer catches.
            val nativeAdImpl = nativeAd as i10
            if (nativeAdImpl.c != null) {
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView).setImageDrawable(nativeAdImpl.c!!.b)
            } else {
                adView.iconView!!.visibility = View.GONE
            }
            if (nativeAd.a() != null) {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.a()
            } else {
                adView.bodyView!!.visibility = View.GONE
            }
            // Called after every asset view is assigned and filled in.
            adView.setNativeAd(nativeAd)
        }

        fun populateNativeAdWithMedia(nativeAd: k6.b_2, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.appinstall_headline)
            adView.bodyView = adView.findViewById(R.id.tv_body)
            adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
            adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
            adView.imageView = adView.findViewById(R.id.app_mainimage)
            adView.storeView = adView.findViewById(R.id.ad_advertiser)


            // Missing text assets are INVISIBLE and keep their space, so the big layout does not
            // shift. The icon still uses GONE.
            if (nativeAd.f() != null) {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView?)!!.text = nativeAd.f()
            } else {
                adView.storeView!!.visibility = View.INVISIBLE
            }
            if (nativeAd.b() != null) {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView?)!!.text = nativeAd.b()
            } else {
                adView.callToActionView!!.visibility = View.INVISIBLE
            }
            if (nativeAd.c() != null) {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView?)!!.text = nativeAd.c()
            } else {
                adView.headlineView!!.visibility = View.INVISIBLE
            }
            val nativeAdImpl = nativeAd as i10
            if (nativeAdImpl.c != null) {
                adView.iconView!!.visibility = View.VISIBLE
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAdImpl.c!!.b)
            } else {
                adView.iconView!!.visibility = View.GONE
            }
            if (nativeAd.a() != null) {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.a()
            } else {
                adView.bodyView!!.visibility = View.INVISIBLE
            }
            // The media view must exist in the layout, because both branches dereference it with
            // `!!`.
            adView.mediaView = adView.findViewById<View>(R.id.appinstall_media) as MediaView?
            if (nativeAd.d() != null) {
                // When media is present it replaces the static image, and the image view is
                // hidden.
                adView.mediaView!!.setMediaContent(nativeAd.d())
                adView.mediaView!!.visibility = View.VISIBLE
                adView.imageView!!.visibility = View.GONE
            } else {
                adView.mediaView!!.visibility = View.GONE
                adView.imageView!!.visibility = View.VISIBLE
                val imageView = (adView.imageView as ImageView?)!!
                val mediaContent = nativeAd.d()!! as b3_2
                // Unwrap the main image drawable from the media content's remote wrapper.
                val drawable: Drawable? = try {
                    val wrapper = mediaContent.a.k()
                    if (wrapper != null) {
                        d7.b_2.i0(wrapper) as Drawable?
                    } else {
                        null
                    }
                } catch (e: RemoteException) {
                    l_2.e("", e)
                    null
                }
                imageView.setImageDrawable(drawable)
            }
            adView.setNativeAd(nativeAd)
        }
    }
}
