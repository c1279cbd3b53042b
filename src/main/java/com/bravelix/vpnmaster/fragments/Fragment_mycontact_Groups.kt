package com.bravelix.vpnmaster.fragments

import android.content.Context
import android.util.AttributeSet
import app.contacts.helpers.ContactsHelper
import app.contacts.models.Contact
import app.contacts.ui2.BaseFragment
import app.contacts.ui2.GroupsPageUpdater
import app.dialogs.CreateGroupDialog
import com.bravelix.vpnmaster.activities.SimpleActivity

/** The main screen's groups page: the stored groups with their member counts. */
class Fragment_mycontact_Groups(context: Context, attributeSet: AttributeSet) : BaseFragment(context, attributeSet) {

    override fun onAddClicked() {
        onActionClicked()
    }

    /** Creates a group; the host then reloads its pages. */
    override fun onActionClicked() {
        CreateGroupDialog(activity) { activity.refreshContacts(SimpleActivity.GROUPS_TAB_MASK) }
    }

    override fun refreshContacts(contacts: ArrayList<Contact>) {
        ContactsHelper(context).getStoredGroups { groups -> GroupsPageUpdater(contacts, this) {}.invoke(groups) }
    }
}
