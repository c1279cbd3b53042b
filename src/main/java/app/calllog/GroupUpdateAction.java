package app.calllog;

import android.app.Activity;

import java.util.ArrayList;

import app.contacts.helpers.ContactsHelper;
import app.database.wrapper.InvalidationRunnable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter;

/**
 * Deletes each selected contact along with every other entry that shares its contact id. The
 * adapter is then refreshed on the main thread.
 */
public final class GroupUpdateAction extends Lambda implements Function0 {
    public final ArrayList<Contact> contactsToDelete;
    public final ContactsAdapter host;
    public final ArrayList<Contact> allContacts;
    public final ArrayList<Integer> positions;

    public GroupUpdateAction(ArrayList<Contact> arrayList, ContactsAdapter presenter, ArrayList<Contact> arrayList2, ArrayList<Integer> arrayList3) {
        super(0);
        this.contactsToDelete = arrayList;
        this.host = presenter;
        this.allContacts = arrayList2;
        this.positions = arrayList3;
    }

    @Override
    public final Object invoke() {
        Iterable<Contact> arrayList = this.contactsToDelete;
        MyRecyclerViewAdapter fragmentActivity = host;
        for (Contact contact : arrayList) {
            // other entries of the same contact are deleted together with it
            ArrayList arrayList3 = new ArrayList<>();
            Iterable arrayList4 = this.allContacts;
            for (Object contact2 : arrayList4) {
                // The id check skips the contact itself, which is appended once below.
                if (((Contact) contact2).id != contact.id && ((Contact) contact2).getContactId() == contact.getContactId()) {
                    arrayList3.add(contact2);
                }
            }
            // The result is a new list so the contact can be added. Each selected contact gets one
            // deleteContacts call.
            ArrayList arrayList5 = (ArrayList) CollectionsKt.toMutableList(arrayList3);
            arrayList5.add(contact);
            new ContactsHelper(fragmentActivity.activity).deleteContacts(arrayList5);
        }
        Activity activity = host.activity;
        // The UI refresh is posted to the main thread because this runs as a background task.
        activity.runOnUiThread(new InvalidationRunnable(host, positions, 1));
        return Unit.INSTANCE;
    }
}
