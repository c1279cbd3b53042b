/*
 * Runs in the background to delete each chosen contact together with every other entry that shares
 * its contact id. It then hands the adapter and the saved row positions to an InvalidationRunnable
 * on the UI thread. allContacts is the full list from ContactsHelper.getContacts, so linked
 * entries are found even when they were never shown.
 */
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

public final class DeleteLinkedContactsAction extends Lambda implements Function0 {
    public final ArrayList<Contact> contactsToDelete;
    public final ContactsAdapter host;
    public final ArrayList<Contact> allContacts;
    public final ArrayList<Integer> positions;

    public DeleteLinkedContactsAction(ArrayList<Contact> contactsToDelete, ContactsAdapter host, ArrayList<Contact> allContacts, ArrayList<Integer> positions) {
        super(0);
        this.contactsToDelete = contactsToDelete;
        this.host = host;
        this.allContacts = allContacts;
        this.positions = positions;
    }

    @Override
    public final Object invoke() {
        for (Contact contact : this.contactsToDelete) {
            // other entries of the same contact are deleted together with it
            ArrayList linkedContacts = new ArrayList<>();
            for (Object other : this.allContacts) {
                // A different id keeps the contact itself from being added twice. For example,
                // contact id 5 with contactId 12 and another entry id 9 with contactId 12 lead to
                // deleting entries 9 and 5.
                if (((Contact) other).id != contact.id && ((Contact) other).getContactId() == contact.getContactId()) {
                    linkedContacts.add(other);
                }
            }
            ArrayList toDelete = (ArrayList) CollectionsKt.toMutableList(linkedContacts);
            toDelete.add(contact);
            new ContactsHelper(host.activity).deleteContacts(toDelete);
        }
        Activity activity = host.activity;
        // View updates must happen on the UI thread, so the row refresh is posted there after all
        // deletions finish.
        activity.runOnUiThread(new InvalidationRunnable(host, positions, 1));
        return Unit.INSTANCE;
    }
}
