/*
 * Routes a click to one of three actions chosen by type, casting owner and payload to what that
 * type needs. Type 0 sends an email from the contact view screen to the payload's address. Type 1
 * hands a Contact to ContactActions.onContactSelected using the group adapter's activity. Any
 * other type hides the keyboard over the export dialog's filename field and opens a folder picker
 * at the dialog's current path. The owner and payload must match the type, or a cast throws
 * ClassCastException.
 */
package app.contacts

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.simplemobiletools.commons.dialogs.FilePickerDialog
import app.export.ExportFolderPickedCallback
import app.export.ExportContactsDialog
import app.helpers.ContactActions
import app.contacts.helpers.ContactScreenHelpers
import com.bravelix.vpnmaster.R
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact
import com.bravelix.vpnmaster.adapters.Adapter_mycontact_Contactsgroup
import com.simplemobiletools.commons.views.MyEditText
import app.contacts.models.Contact
import app.model.EmailEntry

class ContactActionClickListener(
            val owner: Any,
            val payload: Any,
            val type: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                ContactScreenHelpers.sendEmail(
                            (owner as Activity_mycontact_Viewcontact),
                            (payload as EmailEntry).value)
            }

            // Type 1: owner is the contacts-group adapter, payload a Contact.
            1 -> {
                val contact = (payload as Contact)
                ContactActions.onContactSelected((owner as Adapter_mycontact_Contactsgroup).activity, contact)

            }

            else -> {
                // The keyboard is closed before the picker opens; ExportFolderPickedCallback
                // receives both the config view and the dialog to act on the picked folder.
                val dialog = owner as ExportContactsDialog
                val configView = payload as ViewGroup
                val filenameEditText = configView.findViewById<MyEditText>(R.id.export_contacts_filename)
                ((dialog.activity as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(filenameEditText.windowToken, 0)

                FilePickerDialog(
                            dialog.activity,
                            dialog.currentPath,
                            true,
                            ExportFolderPickedCallback(
                                        configView,
                                        dialog))

            }
        }
    }
}
