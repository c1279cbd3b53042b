/*
 * Runs a phone dialer screen: keypad taps append characters to a number field, and each edit
 * narrows a contact list in a RecyclerView. Text typed in the field filters the loaded contacts by
 * name, company, notes, email or number and keeps only the numbers that contain the typed text.
 * Clearing the field loads the contacts again. Calls go through placeCall, which stores the number
 * and, if CALL_PHONE is not granted, asks for it and lets onRequestPermissionsResult place the
 * call afterward.
 */
package com.bravelix.vpnmaster.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.DelayedActionRunnable
import app.contacts.DialerContactsLoader
import app.calllog.DialerAdapter
import com.bravelix.vpnmaster.R
import app.contacts.helpers.ContactsHelper
import app.contacts.ui.ActionClickListener
import app.contacts.ui.ClickActionsFour
import app.contacts.ui.ClickActionsOne
import app.contacts.ui.ClickActionsThree
import app.contacts.ui.ShareClickListener
import app.contacts.models.Contact
import app.model.PhoneNumberEntry
import java.util.ArrayList

class DialerScreen : AppCompatActivity(), DialerAdapter.DialerListener {
    /**
     * Request code passed to requestPermissions in placeCall and checked again in
     * onRequestPermissionsResult, so that only this permission request leads to a call.
     */
    private val CALL_PERMISSION_REQUEST_CODE = 1001
    @JvmField var contactsMain: ArrayList<Contact> = ArrayList()
    lateinit var dialerAdapter: DialerAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var phoneNumberDisplay: EditText
    lateinit var dialerTable: TableLayout
    private lateinit var dialerToolbar: Toolbar
    lateinit var rlButtonLayout: LinearLayout
    private lateinit var dialerIcon: ImageView
    /** The number the last placeCall was for; called once CALL_PHONE is granted. */
    var pendingNumber = ""
    /** Each listed contact's numbers as loaded; every search narrows from these. */
    val allNumbers = java.util.IdentityHashMap<Contact, ArrayList<PhoneNumberEntry>>()

    /**
     * The number is stored before the permission check because, when permission is missing, the
     * call is placed later from onRequestPermissionsResult using pendingNumber.
     */
    fun placeCall(phoneNumber: String) {
        pendingNumber = phoneNumber
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                CALL_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialer_screen)
        // Hide the ActionBar
        supportActionBar?.hide()

        phoneNumberDisplay = findViewById(R.id.phone_number_display)
        dialerTable = findViewById<TableLayout>(R.id.dialer_table)!!
        dialerToolbar = findViewById(R.id.dialer_toolbar)
        rlButtonLayout = findViewById<LinearLayout>(R.id.rl_button_layout)!!
        dialerIcon = findViewById(R.id.dialerIcon)
        // Disable soft keyboard to prevent it from showing
        phoneNumberDisplay.showSoftInputOnFocus = false
        recyclerView = findViewById<RecyclerView>(R.id.rcvDialerData)

        // The adapter and layout manager are set only inside this callback, so the text watcher
        // below, which updates dialerAdapter, depends on this having run first.
        ContactsHelper(this).getContacts { contacts ->
            contactsMain = contacts
            recyclerView.layoutManager = LinearLayoutManager(this)
            dialerAdapter = DialerAdapter(this, this)
            dialerAdapter.updateContacts(contactsMain)
            recyclerView.adapter = dialerAdapter
        }
        val shareClickListener = ShareClickListener(this, 4)
        dialerToolbar.setNavigationOnClickListener(shareClickListener)
        // When a finger first touches the list, the key panel slides down by its own height over
        // 300 ms. The number field and keypad are then hidden and the dialer icon is shown so the
        // panel can be reopened.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        rlButtonLayout.animate().translationY(rlButtonLayout.height.toFloat())
                            .setDuration(300).withEndAction(DelayedActionRunnable(rlButtonLayout, {
                                dialerIcon.visibility = View.VISIBLE
                                phoneNumberDisplay.visibility = View.GONE
                                dialerTable.visibility = View.GONE
                            }, 0)).start()
                    }

                }

                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and handles row taps.
                return false
            }

        })
        dialerIcon.setOnClickListener(ClickActionsFour(this, 3))

        // Each key is a LinearLayout whose first child must be a TextView, and that label, such as
        // "5" or "+", is appended to the number field.
        val buttonActionListener: (View) -> Unit = { button ->
            if (button is LinearLayout) {
                val text = (button.getChildAt(0) as TextView).text.toString()
                phoneNumberDisplay.append(text)
            }
        }

        // IDs of the buttons
        val buttonIds = listOf(
            R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9,
            R.id.button_star, R.id.button_hash, R.id.button_plus
        )

        phoneNumberDisplay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed before use, so input made only of spaces counts as empty
                // and triggers the full reload in the else branch.
                val query = s.toString().trim()

                if (query.isNotEmpty()) {
                    val filteredContacts: ArrayList<Contact> = ArrayList()
                    for (contact in contactsMain) {
                        // On the first search getOrPut saves the contact's full number list, and
                        // later searches restore from that list, so numbers removed by an earlier
                        // narrower query come back. Keys are compared by identity, so only the
                        // same Contact object gets its numbers restored.
                        contact.phoneNumbers = allNumbers.getOrPut(contact) { contact.phoneNumbers }
                        // Only the first name test lowercases the name, and the query is never
                        // lowercased, so any match depends on the query's case.
                        val matches = contact.name.lowercase().contains(query) ||
                                contact.organization.company.contains(query) ||
                                contact.notes.contains(query) ||
                                contact.emails.any { it.value.contains(query) } ||
                                contact.name.contains(query) ||
                                contact.phoneNumbers.any { it.normalizedNumber!!.contains(query) } ||
                                contact.phoneNumbers.any { it.value.contains(query) }

                        if (matches) {
                            // Keep only the numbers that contain the typed digits
                            val filteredPhoneNumbers = contact.phoneNumbers.filter {
                                // Numbers are kept by their displayed value only. For example,
                                // with query "12", the list ["0123", "999"] becomes ["0123"], and
                                // a contact matched only by name ends up with an empty list.
                                it.value.contains(query)
                            }
                            // The row shows these; the next search starts again from allNumbers.
                            contact.phoneNumbers = filteredPhoneNumbers as java.util.ArrayList<PhoneNumberEntry>

                            // Deduplication is by name. A contact is skipped if an already added
                            // contact has the same name.
                            val isContactAlreadyAdded =
                                filteredContacts.any { it.name == contact.name }
                            // The first contact with a given name in contactsMain order is kept,
                            // and later ones are dropped even if their numbers differ.
                            if (!isContactAlreadyAdded) {
                                filteredContacts.add(contact)
                            }
                        }
                    }
                    // Removes contacts whose number list became empty, such as those that matched
                    // on name, notes or email only.
                    val contactsWithNumbers: List<Contact> = filteredContacts.filter {
                        it.phoneNumbers!!.isNotEmpty()
                    }
                    // When nothing matches, the adapter is left unchanged and the list keeps
                    // showing the previous results.
                    if (contactsWithNumbers.size > 0) {
                        dialerAdapter.updateContacts(contactsWithNumbers as ArrayList<Contact>)

                    }
                } else {
                    // An empty field reloads the contacts from ContactsHelper instead of reusing
                    // contactsMain, with DialerContactsLoader receiving the result.
                    ContactsHelper(this@DialerScreen).getContacts(
                        callback = DialerContactsLoader(this@DialerScreen)
                    )
                }

            }

        })
        // Set click listeners for each button
        for (id in buttonIds) {
            val button = findViewById<LinearLayout>(id)
            // Every key in buttonIds gets the same append action, so a new key only needs its ID
            // in the list and a TextView as its first child.
            button.setOnClickListener(ActionClickListener(buttonActionListener, 3))
        }

        // Back space button handling
        val buttonDelete = findViewById<ImageView>(R.id.button_delete)
        buttonDelete.setOnClickListener(ClickActionsOne(this, 3))

        // Call button handling
        val buttonCall = findViewById<ImageView>(R.id.button_call)
        buttonCall.setOnClickListener(ClickActionsThree(this, 5))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so grantResults[0] is its result. An empty array,
            // as when the request is interrupted, goes to the toast branch.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                val callIntent = Intent(Intent.ACTION_CALL).apply {
                    // Uses the number stored by the most recent placeCall, so a later placeCall
                    // made before the user answers replaces the number that gets called.
                    data = Uri.parse("tel:$pendingNumber")
                }
                startActivity(callIntent)
            } else {
                Toast.makeText(
                    this,
                    "Call permission is required to make a direct call",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun getDialerIcon(): ImageView {
        return dialerIcon
    }

    companion object {
        const val ZERO: Int = 0
    }

    /**
     * Row taps in DialerAdapter arrive here and go through the same permission path as any other
     * call.
     */
    override fun onNumberClicked(number: String) {
        placeCall(number)
    }

}
