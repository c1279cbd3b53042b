package app.calllog;

import java.util.ArrayList;

import app.contacts.helpers.ContactsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.contacts.models.Contact;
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
            ArrayList<Contact> selected = contactsActivity.getSelectedContacts();
            ArrayList<Integer> arrayList = contactsActivity.getSelectedItemPositions(false);
            contactsActivity.contacts.removeAll(selected);
            // The full contact list is loaded so that entries sharing a contact id can be deleted
            // too.
            new ContactsHelper(contactsActivity.activity).getContacts(true, new ContactsLoadedCallback(selected, contactsActivity, arrayList));
        }
        return Unit.INSTANCE;
    }
}
