package app.calllog;

import app.ads.overlay.NullChecks;

import app.helpers.BackgroundTasks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Receives the full contact list and passes the deletion to a background task together with the
 * saved positions.
 */
public final class ContactsLoadedCallback extends Lambda implements Function1 {
    public final ArrayList<Contact> contactsToDelete;
    public final ContactsAdapter host;
    public final ArrayList<Integer> positions;

    public ContactsLoadedCallback(ArrayList<Contact> arrayList, ContactsAdapter presenter, ArrayList<Integer> arrayList2) {
        super(1);
        this.contactsToDelete = arrayList;
        this.host = presenter;
        this.positions = arrayList2;
    }

    @Override
    public final Object invoke(Object object) {
        ArrayList arrayList;
        NullChecks.checkParameterIsNotNull(object, "allContacts");
        // The argument must be a non-null ArrayList, or the cast throws.
        arrayList = ((ArrayList) object);
        BackgroundTasks.run(new GroupUpdateAction(contactsToDelete, host, arrayList, positions));
        return Unit.INSTANCE;
    }
}
