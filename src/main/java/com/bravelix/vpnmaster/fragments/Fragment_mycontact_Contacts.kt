/*
 * Contacts list fragment whose add button opens the contact edit screen and whose action button is
 * routed by host type: the main screen handles the click itself, the insert-or-edit screen gets a
 * ContactsAction bound to it with a SourcesChangedCallback, and any other host ignores the click.
 */
package com.bravelix.vpnmaster.fragments

import actions.ContactsAction
import app.contacts.SourcesChangedCallback
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit
import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main
import app.contacts.ui2.BaseFragment

class Fragment_mycontact_Contacts(context: Context, attributeSet: AttributeSet) : BaseFragment(context, attributeSet) {

    override fun onAddClicked() {
        val intent = Intent(context, Activity_mycontact_Edit::class.java)
        context.startActivity(intent)
    }

    override fun onActionClicked() {
        if (activity is Activity_mycontact_Main) {
            (activity as Activity_mycontact_Main).onContactsActionClicked()
        } else if (activity is Activity_mycontact_InsertOrEditContact) {
            val screen = activity as Activity_mycontact_InsertOrEditContact
            ContactsAction(screen, SourcesChangedCallback(screen))
        }
    }
}
