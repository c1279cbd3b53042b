/*
 * Shows a floating caller card over other apps and the lock screen for one phone number, and
 * removes it again on request. The constructor does all the work in a fixed order: it inflates the
 * layout, builds the window parameters, fills in the name, number and avatar, attaches the close
 * and drag listeners, and adds the view to the window. The name comes from the caller's argument
 * when it is non-empty. Otherwise it comes from a contacts lookup, and when neither yields a
 * contact the card falls back to showUnknownCaller. The fields are public so that the listeners,
 * which receive this instance, can reach the view, its window parameters and the window manager.
 */
package app.callerid

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.contacts.ui.CallClickListener
import com.bravelix.vpnmaster.R

/**
 * The view is inflated and added to the window inside the constructor. Creating an instance shows
 * it at once, and dismiss must be called to remove it. callerExists is only compared with "1".
 */
class CallerIdPopup(context: Context, phoneNumber: String, name: String, callerExists: String) {
    /**
     * Assigned before any call to showUnknownCaller, which reads it to format the number line.
     */
    val phoneNumber:String
    @JvmField
    val layoutView: View
    /**
     * The same object is passed to addView, so changes to it only reach the screen through a later
     * window update.
     */
    @JvmField
    var layoutParams: WindowManager.LayoutParams
    @JvmField
    val windowManager: WindowManager
    @JvmField
    var lastTouchX = 0f
    @JvmField
    var downRawX = 0f
    @JvmField
    var downRawY = 0f
    @JvmField
    var startY = 0
    @JvmField
    var startX = 0
    /**
     * Stays null unless the contacts lookup ran and found a row, which cannot happen when a name
     * was supplied or the number is empty.
     */
    var contact: Contact? = null

    init {

        this.phoneNumber = phoneNumber;

        // Inflate the custom layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null root, the layout's own root size attributes are dropped, so the window
        // parameters alone set the size: full width and content height.
        layoutView = inflater.inflate(R.layout.activity_caller_id, null)

        // From API 26 an app can only add an overlay with TYPE_APPLICATION_OVERLAY, and older
        // releases use TYPE_PHONE. Either way, addView needs the overlay permission. The flags
        // keep focus and keyboard with the app underneath and let touches outside the card pass
        // through. They also report outside touches and show the card on the lock screen with the
        // screen turned on.
        layoutParams =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSPARENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSPARENT
            )
        }
        // Set the layout params
        layoutParams.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL;

        layoutParams.windowAnimations = android.R.style.Animation_Translucent


        // Get the WindowManager instance
        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager


        val nameView = layoutView.findViewById<TextView>(R.id.contactName)
        val contactNumberView = layoutView.findViewById<TextView>(R.id.contactNumber)
        val profileImageLayout = layoutView.findViewById<RelativeLayout>(R.id.profileImageLayout)
        val profileImage = layoutView.findViewById<ImageView>(R.id.profileImage)
        val ivProfileSmall = layoutView.findViewById<ImageView>(R.id.ivProfileSmall)
        val tvFirstLetter = layoutView.findViewById<TextView>(R.id.tvFirstLetter)
        val topView = layoutView.findViewById<LinearLayout>(R.id.topView)


        // An empty number skips both the supplied name and the lookup and goes straight to the
        // unknown-caller display.
        if (phoneNumber.isNotEmpty()) {

            // A supplied name is shown as-is with no contacts query. The top bar is tinted only
            // when callerExists is "1".
            if(name.isNotEmpty()) {
                nameView.text = name
                // The number is formatted using India as the default region.
                contactNumberView.text = PhoneNumberUtils.formatNumber(phoneNumber, "IN")
                // With a supplied name, the small icon is shown and the large photo is hidden.
                profileImageLayout.visibility = View.VISIBLE
                ivProfileSmall.visibility = View.VISIBLE
                profileImage.visibility = View.GONE
                if(callerExists == "1") {
                    topView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.theme));
                }
            }
            else{
                var contactInfo: Contact? = null
                // Without READ_CONTACTS the lookup is skipped and only a toast appears.
                // contactInfo stays null, so the card shows the unknown caller.
                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.READ_CONTACTS
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {

                    // PhoneLookup matches the stored numbers against the encoded number, so a
                    // contact can be found even when it was saved in another format.
                    val phoneNumberUri: Uri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber)
                    )

                    val projection = arrayOf(
                        ContactsContract.PhoneLookup.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Photo.PHOTO_URI,
                        ContactsContract.CommonDataKinds.Photo.PHOTO_THUMBNAIL_URI,
                        ContactsContract.PhoneLookup.CONTACT_ID
                    )

                    val cursor: Cursor? =
                        context!!.contentResolver.query(phoneNumberUri, projection, null, null, null)

                    // Only the first matching row is used, so when several contacts share the
                    // number, the first one returned wins.
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider lacks a projected column.
                        // The cursor is then left open and the popup is never created.
                        val nameIndex =
                            cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)
                        val photoUriIndex =
                            cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Photo.PHOTO_URI)
                        val photoThumbUriIndex =
                            cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Photo.PHOTO_THUMBNAIL_URI)
                        val contactIdIndex =
                            cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID)

                        val contactName = cursor.getString(nameIndex)
                        val photoUri = cursor.getString(photoUriIndex)
                        val photoThumbUri = cursor.getString(photoThumbUriIndex)
                        val contactId = cursor.getInt(contactIdIndex)

                        contactInfo = Contact(contactId, contactName, photoUri, photoThumbUri)


                    }
                    // Closed whether or not a row was read. The safe call covers a null cursor.
                    cursor?.close()
                } else {
                    // No READ_CONTACTS permission
                    Toast.makeText(
                        context,
                        "Permission DENIED. Unable to access contacts.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                contact = contactInfo
                if (contactInfo != null) {

                    // "Unknown Number" is used only when displayName is null. An empty string is
                    // shown as blank.
                    nameView.text = contactInfo.displayName ?: "Unknown Number"
                    // Same formatting as the supplied-name case, with India as the default region.
                    contactNumberView.text = PhoneNumberUtils.formatNumber(phoneNumber, "IN")

                    profileImageLayout.visibility = View.GONE
                    profileImage.visibility = View.VISIBLE;
                    val displayName = contact?.displayName
                    println("numberssssssssssss:::::::::::"+displayName)

                    // The avatar letter is the first character of the trimmed displayName, or of
                    // the trimmed phone number when displayName is empty. If the trimmed text is
                    // empty, tvFirstLetter keeps its layout value.
                    if (displayName?.isNotEmpty() == true) {
                        profileImageLayout.visibility = View.VISIBLE
                        profileImage.visibility = View.GONE

                        val trimmed: String = displayName.trim().toString();
                        if (trimmed.isNotEmpty()) {
                            tvFirstLetter.text = trimmed.get(0).toString()
                        }
                    } else {
                        val trimmed: String = phoneNumber!!.trim().toString();
                        if (trimmed.isNotEmpty()) {
                            tvFirstLetter.text = trimmed.get(0).toString()
                        }
                    }
                    // These three settings hold whichever avatar branch ran: the letter avatar is
                    // shown and both images are hidden, so contact photos are never displayed.
                    profileImageLayout.visibility = View.VISIBLE
                    ivProfileSmall.visibility = View.GONE
                    profileImage.visibility = View.GONE
                } else {
                    // Reached when permission was missing or no contact matched the number.
                    showUnknownCaller()
                }
            }
        } else{
            showUnknownCaller()
        }

        // Find the close button in the layout
        val closeButton = layoutView.findViewById<ImageView>(R.id.actionClose)

        // Set click listener on the close button
        closeButton.setOnClickListener(CallClickListener(this, 7));

        // Add touch listener to handle dragging
        layoutView.setOnTouchListener(DragTouchListener(this))

        // Add the view to the window manager
        windowManager.addView(layoutView, layoutParams)

    }

    /**
     * removeView throws when the view is not attached, for example on a second dismiss. That error
     * is caught and printed instead of crashing the caller.
     */
    fun dismiss() {
        try {
            windowManager.removeView(layoutView)
            layoutView.invalidate()
            (layoutView.parent as? ViewGroup)?.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks each view up again by id. The top bar tint and the avatar letter are left as they
     * were.
     */
    fun showUnknownCaller(){
        layoutView.findViewById<TextView>(R.id.contactName).text = "Unknown Number"
        layoutView.findViewById<TextView>(R.id.contactNumber).text = PhoneNumberUtils.formatNumber(phoneNumber, "IN")
        layoutView.findViewById<RelativeLayout>(R.id.profileImageLayout).visibility = View.VISIBLE
        layoutView.findViewById<ImageView>(R.id.ivProfileSmall).visibility = View.VISIBLE;
        layoutView.findViewById<ImageView>(R.id.profileImage).visibility = View.GONE;
    }

}
