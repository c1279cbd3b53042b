/*
 * The deletion step run from the delete confirmation. When the selection is not empty, it captures
 * the selected contacts and their positions, drops them from the adapter's rows, and asks
 * ContactsHelper for all contacts, handing the rest to ContactsLoadedCallback.
 */
package app.calllog;

import java.util.ArrayList;

import app.contacts.helpers.ContactsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter;

public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final ContactsAdapter adapter;

    public DeleteSelectedAction(ContactsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        if (!adapter.selectedKeys.isEmpty()) {
            ArrayList<Contact> selected = adapter.getSelectedContacts();
            // Positions are taken before removeAll shifts the rows, so they still match the
            // removed ones.
            ArrayList<Integer> positions = adapter.getSelectedItemPositions(false);
            adapter.contacts.removeAll(selected);
            new ContactsHelper(adapter.activity).getContacts(true, new ContactsLoadedCallback(selected, adapter, positions));
        }
        return Unit.INSTANCE;
    }
}
