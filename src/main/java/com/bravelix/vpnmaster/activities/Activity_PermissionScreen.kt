/*
 * Runs the first-run permission step. On creation it shows a setup dialog sized to the screen and
 * loads a native ad into the banner frame while a shimmer shows. It also builds the runtime
 * permission list, adding POST_NOTIFICATIONS from API 33. Request outcomes arrive in
 * onRequestPermissionsResult or in onActivityResult under PERMISSION_REQUEST_CODE, and only when
 * every listed permission is granted does the flow move to requestOverlayPermission. Once overlay
 * drawing is allowed, goToHome saves the completion flag, opens Activity_Permission_DefaultScreen
 * and finishes; denials end in a toast or a settings dialog.
 */
package com.bravelix.vpnmaster.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.ads.LanguagePrefs
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.contacts.DialogButtonClickListener
import app.contacts.NativeAdInflater
import app.contacts.PermissionDismissListener
import app.contacts.ShimmerHideCallback
import app.contacts.ui.ScreenActionClickListener
import app.contacts.ui.DialogContinueListener
import app.contacts.ui.InsetsControllerHelper
import com.bravelix.vpnmaster.App
import com.bravelix.vpnmaster.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.HashMap

class Activity_PermissionScreen : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

     /**
      * Filled once in onCreate. hasAllPermissions and onRequestPermissionsResult both iterate it,
      * so calling them before onCreate throws UninitializedPropertyAccessException.
      */
     lateinit var requiredPermissions: Array<String>

    /**
     * Matched in both onActivityResult and onRequestPermissionsResult, so either callback path
     * leads to the same all-granted check.
     */
    @JvmField val PERMISSION_REQUEST_CODE = 1
     /**
      * Lets onActivityResult tell the overlay settings screen's return apart from the runtime
      * permission code 1.
      */
     val OVERLAY_REQUEST_CODE = 3 // unique code for overlay request
        lateinit var preferenceStore:LanguagePrefs
        override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         setContentView(R.layout.layout_permission_screen_activity)
         val rect = Rect()
         val view = window.decorView
         // The visible frame sizes the dialog below: a 1080 px wide frame gives a 972 px wide
         // dialog.
         view.getWindowVisibleDisplayFrame(rect)

         val dialog=
        Dialog(this, R.style.CustomAlertDialog1)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setContentView(R.layout.setup_permission_dialog)

         // Dims the activity behind the dialog.
         dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

         // Dialog width is 90% of the visible display frame
         dialog.window!!.setLayout((rect.width() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()


         val continueButton= dialog.findViewById<TextView>(R.id.btn_continue)
         continueButton.setOnClickListener(DialogContinueListener(dialog, 1))

         dialog.show()


         val adContainer = findViewById<FrameLayout>(R.id.fl_main_banner)
         val shimmerContainer = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
         // The ad unit id comes from a string resource. NativeAdInflater gets the layout inflater
         // and the banner frame to build the ad view, and ShimmerHideCallback is the ad listener,
         // holding the shimmer container.
         val builder = AdLoader.Builder(this, getString(R.string.admob_permissionnative_id))
         val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
         builder.forNativeAd(NativeAdInflater(inflater, this, adContainer))
         builder.withAdListener(ShimmerHideCallback(shimmerContainer))
         val videoOptionsBuilder = VideoOptions.Builder()
         // Video assets in the native ad start with sound on.
         videoOptionsBuilder.setStartMuted(false)
         val videoOptions = videoOptionsBuilder.build()
         val adOptionsBuilder = NativeAdOptions.Builder()
         adOptionsBuilder.setVideoOptions(videoOptions)
         builder.withNativeAdOptions(adOptionsBuilder.build())
         val adLoader = builder.build()
         // loadAd is asynchronous, so the ad callbacks run later and apart from the permission
         // flow.
         adLoader.loadAd(AdRequest.Builder().build())


         preferenceStore =
         LanguagePrefs(this )


         // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions leave
         // it out and never wait on it.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             requiredPermissions = arrayOf(
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.CALL_PHONE,
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR,
        android.Manifest.permission.CALL_PHONE,
        android.Manifest.permission.POST_NOTIFICATIONS,            android.Manifest.permission.READ_CALL_LOG
    )
         } else {
             requiredPermissions = arrayOf(
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.CALL_PHONE,
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR,
        android.Manifest.permission.CALL_PHONE,

             android.Manifest.permission.READ_CALL_LOG

    )
         }



 // The next button's listener is built with this activity and the integer 2.
 val nextButton=    findViewById<TextView>(R.id.btnnext)
        nextButton.setOnClickListener(
        ScreenActionClickListener(this, 2)
    )
         val decorView = window.decorView
         // The status bar colour is set on every API level; only the bar handling below depends on
         // the version.
         window.statusBarColor = Color.parseColor("#3A62F3")


         // Check the current UI mode
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             decorView.windowInsetsController?.let {
                 InsetsControllerHelper.configure(
        it,
        WindowInsets.Type.navigationBars()
            )
             }
         } else {
             // Before API 30 the night-mode bits of uiMode choose between two systemUiVisibility
             // settings, and the second one replaces every flag on the decor view.
             val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

             if (nightMode == 1 || nightMode == Configuration.UI_MODE_NIGHT_YES) {
                 decorView.systemUiVisibility = decorView.systemUiVisibility and
                         View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                         View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                         View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
             } else {
                 window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                         View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                         View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
             }
         }



     }

    /**
     * Returns false at the first permission that is not granted, and true only when all are; an
     * empty list would give true.
     */
    fun hasAllPermissions(): Boolean {

        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this , permission)!= PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * When overlays are already allowed, this skips the settings screen and goes straight home.
     * Otherwise App.adsDisabled is true from just before the settings screen opens until the
     * posted runnable clears it 500 ms later. The outcome is read in onActivityResult under
     * OVERLAY_REQUEST_CODE.
     */
    fun requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
        App.adsDisabled=true;
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, OVERLAY_REQUEST_CODE)

            // Handler() with no Looper binds to the calling thread's looper, which here is the
            // main thread of the permission callbacks.
            Handler().postDelayed({
        App.adsDisabled=false;
            }, 500)

        } else {
            goToHome() // Overlay permission already granted
        }
    }

    /**
     * The flag is saved before the next screen starts, and finish removes this activity so that
     * back does not return to it.
     */
    fun goToHome() {
        preferenceStore.setPermissionsCompleted(true)
        val intent = Intent(this, Activity_Permission_DefaultScreen::class.java)
        startActivity(intent)
        finish() // Close the permission request activity
    }

/**
 * Binds the five asset views by id, hides each one whose asset is null and fills in the rest.
 * setNativeAd is called last, so the ad view registers the ad only after every asset view is
 * attached.
 */
fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {

    adView.headlineView = adView.findViewById<TextView>(
        R.id.appinstall_headline
    )
    adView.bodyView = adView.findViewById<TextView>(
        R.id.tv_body
    )
    adView.callToActionView = adView.findViewById<AppCompatButton>(
        R.id.appinstall_call_to_action
    )
    adView.iconView = adView.findViewById<AppCompatImageView>(
        R.id.appinstall_app_icon
    )
    adView.storeView = adView.findViewById<TextView>(
        R.id.ad_advertiser
    )

    if (nativeAd.store == null) {
        adView.storeView.visibility = View.GONE
    } else {
        adView.storeView.visibility = View.VISIBLE
        (adView.storeView as TextView).text = nativeAd.store
    }

    if (nativeAd.callToAction == null) {
        adView.callToActionView.visibility = View.GONE
    } else {
        adView.callToActionView.visibility = View.VISIBLE
        (adView.callToActionView as TextView).text = nativeAd.callToAction
    }

    if (nativeAd.headline == null) {
        adView.headlineView.visibility = View.GONE
    } else {
        adView.headlineView.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
    }

    // Only the icon's drawable is shown.
    if (nativeAd.icon != null) {
        adView.iconView.visibility = View.VISIBLE
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable);

    } else {
        adView.iconView.visibility = View.GONE
    }

    if (nativeAd.body == null) {
        adView.bodyView.visibility = View.GONE
    } else {
        adView.bodyView.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }


    adView.setNativeAd(nativeAd)


}
    /**
     * The positive button's listener gets this activity and 0, and Cancel uses the shared
     * PermissionDismissListener instance. The texts are fixed English strings, not resources.
     */
    fun showPermissionRationale() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permissions to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS", DialogButtonClickListener(this, 0))
        builder.setNegativeButton("Cancel", PermissionDismissListener.INSTANCE)
        builder.show()
    }

    /**
     * The overlay grant is read again with Settings.canDrawOverlays instead of from resultCode, so
     * a user who enables it and then presses back still proceeds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == OVERLAY_REQUEST_CODE) {
        if (Settings.canDrawOverlays(this)) {
            // Overlay permission granted
            goToHome();
        } else {
            // Handle permission denial

            showPermissionRationale()

        }
    }
    else if (requestCode == PERMISSION_REQUEST_CODE) {
        // Checks every required permission itself instead of reading data.
        if (hasAllPermissions()) {
            // All permissions granted
            requestOverlayPermission();
        } else {
            // Handle permission denial
            showPermissionRationale()
        }
    }

}
    /**
     * Handles the return from a runtime permission request. An empty grantResults, which Android
     * delivers when the request is interrupted, does nothing at all.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {

                // Filled in as granted first, so any required permission absent from the result
                // arrays counts as granted; only entries returned in permissions can mark one as
                // denied.
                val perms: MutableMap<String, Int> = HashMap()

                for (permission in requiredPermissions) {
                    perms[permission] = PackageManager.PERMISSION_GRANTED
                }

                if (grantResults.isNotEmpty()) {
                    // Example: if only READ_CALL_LOG comes back DENIED, its map value becomes
                    // denied, the loop below stops at it and allPermissionsGranted is false.
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                    var allPermissionsGranted = true

                    for (permission in requiredPermissions) {
                        val grantResult = perms[permission]
                        if (grantResult == null || grantResult != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false
                            break
                        }
                    }

                    if (allPermissionsGranted) {
                        requestOverlayPermission();
                    } else {
                        // canAskAgain ends true as soon as any required permission reports that a
                        // rationale may be shown. It ends false only when every one reports false,
                        // and already granted permissions also report false.
                        var canAskAgain = false
                        for (permission in requiredPermissions) {

                            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
        "android.permission.POST_NOTIFICATIONS",
        permission
    )
                            ) canAskAgain =
                                false  // Android >= 33 only need this permission
                            else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2)
                                canAskAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                            else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.S)
                                canAskAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                            else
                                canAskAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                            if (canAskAgain) break
                        }

                        // Example: READ_CONTACTS denied once (rationale true) gives the toast. If
                        // it was denied with don't-ask-again while the rest are granted, every
                        // check is false and the settings dialog opens.
                        if (canAskAgain) {
                            Toast.makeText(
                                this,
                                "Permissions are required to proceed.",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // permission is denied (and never ask again is  checked)

                            showPermissionRationale()
                        }
                    }



                }

            }
        }
    }

/**
 * Keeps the default back behaviour, which leaves without calling goToHome, so the completion flag
 * in LanguagePrefs is not set.
 */
override fun onBackPressed() {
    super.onBackPressed()

}


}
