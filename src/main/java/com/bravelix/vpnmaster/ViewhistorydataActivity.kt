/*
 * Shows one phone number's call history. The launching intent's "number", "name" and "profile"
 * extras fill a header with a photo, a name and a number. The system call log is then queried for
 * rows whose number matches exactly, newest first. Each row becomes a CallHistoryEntry, and the
 * full list is handed once to CallHistoryAdapter for the RecyclerView. The call, message, video
 * and back actions go to listener objects built with this activity.
 */
package com.bravelix.vpnmaster

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.CallLog
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.calllog.CallHistoryAdapter
import app.contacts.LocalizedActivity
import app.contacts.ui.CallClickListener
import app.contacts.ui.ClickActionsTwo
import app.contacts.ui.ContactClickListener
import app.contacts.ui.InsetsControllerHelper
import app.contacts.ui.NavigationClickListener
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import v4.CallHistoryEntry
import java.util.Date

class ViewhistorydataActivity : LocalizedActivity() {
    companion object {
        const val NO_FLAGS = 0
    }
    lateinit var adapter: CallHistoryAdapter
    @JvmField var phoneNumber: String? = null
    lateinit var numberView: TextView
    lateinit var nameView: TextView
    var contactName: String? = null
    var profileUrl: String? = null
    lateinit var profileImage: ShapeableImageView
    lateinit var callButton: LinearLayout
    lateinit var messageButton: LinearLayout
    lateinit var videoButton: LinearLayout
    lateinit var historyList: RecyclerView

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_history)
         val decorView = window.decorView
         // On API 30 and later the insets controller goes to InsetsControllerHelper for the
         // navigation bars. Older versions fall back to systemUiVisibility flags chosen from the
         // night-mode bits.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             decorView.windowInsetsController?.let {
                 InsetsControllerHelper.configure(it, WindowInsets.Type.navigationBars())
             }
         } else {
             val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

             if (nightMode == 1 || nightMode == Configuration.UI_MODE_NIGHT_YES) {
                 decorView.systemUiVisibility = decorView.systemUiVisibility and
                         View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                         View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                         View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
             } else {
                 // Outside night mode the flags are replaced outright, so any other flags already
                 // set on the decor view are dropped.
                 window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                         View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                         View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
             }
         }


         // The native ad is given the banner frame, with the shimmer container passed alongside
         // it.
         AdManager.loadNative(
        this,
        findViewById<FrameLayout>(R.id.fl_main_banner),findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
    )
         // Capture the intent that started this activity
         phoneNumber = intent.getStringExtra("number");
         // A missing "profile" extra leaves profileUrl null, which later selects the placeholder
         // image.
         profileUrl = intent.getStringExtra("profile");
         contactName = intent.getStringExtra("name");

         profileImage = findViewById<ShapeableImageView>(R.id.ivmenu);
         numberView = findViewById<TextView>(R.id.tvnumber);
         nameView = findViewById<TextView>(R.id.tvname);


         callButton = findViewById<LinearLayout>(R.id.llcall)
         messageButton = findViewById<LinearLayout>(R.id.llmsg);
         videoButton = findViewById<LinearLayout>(R.id.ic_video);


         // Only a null URL falls back to the bundled person icon; any non-null value is handed to
         // Glide as it is.
         if (profileUrl != null) {
             Glide.with(
        this
    ).load(profileUrl).into(profileImage)
         } else {
             profileImage.setImageResource(R.drawable.ic_userperson);
         }


        videoButton.setOnClickListener(ClickActionsTwo(this,1))

        messageButton.setOnClickListener(ContactClickListener(this,2))
        callButton.setOnClickListener(CallClickListener(this,2))


        historyList = findViewById(R.id.recyclerview);
val backBtn = findViewById<ImageView>(R.id.ivback);

         // Throws a NullPointerException if the intent had no "number" extra, since this and every
         // later use assert it is non-null.
         if (phoneNumber!!.isEmpty()) {
             // The string variable is empty
             numberView.setVisibility(View.GONE)
         } else {
             // The string variable is not empty
             numberView.setVisibility(View.VISIBLE)
             numberView.setText(phoneNumber)
         }



         // A null name and an empty name both end with the name view hidden.
         if (contactName != null) {
             if (contactName!!.isEmpty()) {
                 nameView.setVisibility(View.GONE)
             } else {
                 nameView.setVisibility(View.VISIBLE)
                 nameView.setText(contactName)
             }
         } else {
             nameView.setVisibility(View.GONE)
         }

         // With neither a number nor a name, the name view is shown again with the fixed text
         // "Unknown", overriding the GONE set just above.
         if (phoneNumber!!.isEmpty() && contactName.isNullOrEmpty()) {
             nameView.setVisibility(View.VISIBLE)
             nameView.text = "Unknown"
         }


        historyList.setLayoutManager(LinearLayoutManager(this))



         // This non-null local copy shadows the field, so the query arguments and every
         // CallHistoryEntry use a plain String.
         val phoneNumber = phoneNumber!!

         val callHistoryList = mutableListOf<CallHistoryEntry>()

         // The selection matches the NUMBER column exactly against the given string, so the same
         // number stored in another form (for example with a country prefix) is not returned. DATE
         // DESC puts the most recent call first.
         val cursor = contentResolver.query(
             CallLog.Calls.CONTENT_URI,
             null,
             CallLog.Calls.NUMBER + " = ?",
             arrayOf(phoneNumber),
             CallLog.Calls.DATE + " DESC"
         )

         // A null cursor leaves the list empty, so the adapter is still set, just with no rows.
         cursor?.let {
             while (it.moveToNext()) {
                 // TYPE is read as text and parsed. Types other than incoming, outgoing and
                 // missed, such as rejected or voicemail, become "UNKNOWN", as CallHistoryAdapter
                 // expects upper case.
                 val type = when (it.getString(it.getColumnIndex(CallLog.Calls.TYPE)).toInt()) {
                     CallLog.Calls.INCOMING_TYPE -> "INCOMING"
                     CallLog.Calls.OUTGOING_TYPE -> "OUTGOING"
                     CallLog.Calls.MISSED_TYPE -> "MISSED"
                     else -> "UNKNOWN"
                 }
                 // DATE holds milliseconds since the epoch, which is what Date(long) expects.
                 val timestamp = it.getLong(it.getColumnIndex(CallLog.Calls.DATE))
                 val date = Date(timestamp)
                 // DURATION is kept as the column's text, in seconds, with no conversion.
                 val duration = it.getString(it.getColumnIndex(CallLog.Calls.DURATION))

                 callHistoryList.add(CallHistoryEntry(phoneNumber, type, date, duration))
             }

             it.close()
         }

         // The adapter receives the list only after the cursor has been fully read and closed.
         adapter = CallHistoryAdapter(callHistoryList)
         historyList.adapter = adapter

         backBtn.setOnClickListener(NavigationClickListener(this,2))

    }
 }
