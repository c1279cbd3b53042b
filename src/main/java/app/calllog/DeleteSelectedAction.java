package app.calllog;

import java.util.ArrayList;

import app.contacts.prefs.ContactsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import v4.CallLogGroup;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter;

/**
 * Removes the selected rows from the list and deletes them.
 */
public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final ContactsAdapter screen;

    public DeleteSelectedAction(ContactsAdapter activity) {
        super(0);
        this.screen = activity;
    }

    @Override
    public final Object invoke() {
        ContactsAdapter contactsActivity = this.screen;
        // With an empty selection nothing happens.
        if (!contactsActivity.selectedKeys.isEmpty()) {
            ArrayList<CallLogGroup> selected = contactsActivity.getSelectedContacts();
            ArrayList<Integer> arrayList = contactsActivity.getSelectedItemPositions(false);
            contactsActivity.contacts.removeAll(selected);
            // The full contact list is loaded so that entries sharing a contact id can be deleted
            // too.
            ContactsHelper.getContacts(new ContactsHelper(contactsActivity.activity), true, new ContactsLoadedCallback(selected, contactsActivity, arrayList), 2);
        }
        return Unit.INSTANCE;
    }
}
