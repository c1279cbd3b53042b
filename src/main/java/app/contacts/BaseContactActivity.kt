/*
 * Shared base for contact screens: it holds the contact being shown or edited and its photo path,
 * turns stored type numbers into display labels, and loads or clears the header photo. loadPhoto
 * records the path and asks Glide for either a given bitmap or that path, sized to the real screen
 * width and a fixed header height. PhotoLoadListener then resets the image through clearPhoto on
 * failure, or clears the background and shows the placeholder on success.
 */
package app.contacts

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import app.view.ViewKt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.SimpleActivity
import app.contacts.models.Contact

abstract class BaseContactActivity : SimpleActivity() {

    /**
     * An empty string means no photo is chosen; clearPhoto resets it, and loadPhoto sets it before
     * any load starts.
     */
    var photoPath: String = ""
    @JvmField
    var contact: Contact? = null


    /**
     * Type 0 is a custom label and returns the given text unchanged; for example, type 2 gives the
     * Mobile string, and any number above 3 gives Other.
     */
    fun getPhoneLabel(type: Int, label: String) = if (type == 0) label else
        getString(when (type) {
                            1 -> R.string.home
                            2 -> R.string.mobile
                            3 -> R.string.work
                            else -> R.string.other
                        })

    fun getAddressLabel(type: Int, label: String) = if (type == 0) label else
        getString(when (type) {
                            1 -> R.string.home
                            2 -> R.string.work
                            else -> R.string.other
                        })

    /**
     * Unlike the other label methods, this returns a string resource id, not text; 1 is
     * Anniversary, 3 is Birthday, and every other number is Other.
     */
    fun getEventLabel(type: Int) = when (type) {
                            1 -> R.string.anniversary
                            3 -> R.string.birthday
                            else -> R.string.other
                        }

    /**
     * Here the custom case is -1 rather than 0, since 0 already names a protocol; 7 and above, and
     * anything below -1, fall to Jabber.
     */
    fun getImLabel(type: Int, label: String) = if (type == -1) label else
        getString(when (type) {
                            0 -> R.string.aim
                            1 -> R.string.windows_live
                            2 -> R.string.yahoo
                            3 -> R.string.skype
                            4 -> R.string.qq
                            5 -> R.string.hangouts
                            6 -> R.string.icq
                            else -> R.string.jabber
                        })

    fun clearPhoto(photoImage: ImageView) {
        photoImage.setImageDrawable(resources.getDrawable(R.drawable.add_imageo))
        photoPath = ""
        contact?.photo = null
    }

    fun loadPhoto(path: String, photoImage: ImageView, photoPlaceholder: ImageView, bitmap: Bitmap?) {
        photoPath = path
        // Once the screen is finishing or destroyed, the load is skipped, though photoPath has
        // already been set above.
        if (!isDestroyed && !isFinishing) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
            val point = Point()
            val wmgr = (getSystemService(WINDOW_SERVICE)) as WindowManager
            wmgr.defaultDisplay.getRealSize(point)
            val width = point.x
            val height = resources.getDimension(R.dimen.top_contact_image_height).toInt()

            // A non-null bitmap takes precedence, so the path is only loaded when no bitmap is
            // passed.
            val request = Glide.with(this)
                    .load(bitmap ?: path)
                    .transition(DrawableTransitionOptions.withCrossFade())
            val sizedRequest = request
                    .apply(options)
                    .override(width, height)
            // listener() replaces any listeners already on the request.
            sizedRequest.listener(PhotoLoadListener(photoImage, photoPlaceholder, this))
                    .into(photoImage)
        }
    }

    class PhotoLoadListener(
            val photoImage: ImageView,
            val photoPlaceholder: ImageView,
            val activity: BaseContactActivity,
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            activity.clearPhoto(photoImage)
            ViewKt.hide(photoPlaceholder)
            // Returning true tells Glide the failure is handled here, so no error drawable is set
            // on the target.
            return true
        }

        override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            photoImage.background = ColorDrawable(Color.TRANSPARENT)
            ViewKt.show(photoPlaceholder)
            // Returning false lets Glide put the drawable into the target as usual, with the
            // cross-fade.
            return false
        }
    }
}
