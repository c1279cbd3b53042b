package contactsdb;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Takes the given contacts out of the favourites (unstars them); run off the main thread. */
public final class RemoveFavoritesTask implements Function0<Unit> {
    public final ContactsHelper helper;
    public final ArrayList<Contact> contacts;

    public RemoveFavoritesTask(ContactsHelper helper, ArrayList<Contact> contacts) {
        this.helper = helper;
        this.contacts = contacts;
    }

    @Override
    public Unit invoke() {
        helper.removeFavorites(contacts);
        return Unit.INSTANCE;
    }
}
