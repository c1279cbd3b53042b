/*
 * Receives the full contact list loaded during a delete and starts the background deletion. invoke
 * casts its argument to that list and runs DeleteLinkedContactsAction with it, passing along the
 * contacts to delete, the adapter and the row positions that DeleteSelectedAction captured before
 * the rows were removed.
 */
package app.calllog;

import app.ads.overlay.NullChecks;

import app.helpers.BackgroundTasks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ContactsLoadedCallback extends Lambda implements Function1 {
    public final ArrayList<Contact> contactsToDelete;
    public final ContactsAdapter host;
    public final ArrayList<Integer> positions;

    public ContactsLoadedCallback(ArrayList<Contact> contactsToDelete, ContactsAdapter host, ArrayList<Integer> positions) {
        super(1);
        this.contactsToDelete = contactsToDelete;
        this.host = host;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object object) {
        ArrayList allContacts;
        NullChecks.checkParameterIsNotNull(object, "allContacts");
        allContacts = ((ArrayList) object);
        BackgroundTasks.run(new DeleteLinkedContactsAction(contactsToDelete, host, allContacts, positions));
        return Unit.INSTANCE;
    }
}
