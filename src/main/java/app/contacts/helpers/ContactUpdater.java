/*
 * Carries an update's inputs as one call. Invoke writes the contact first, then runs the callback
 * on the same thread.
 */
package app.contacts.helpers;

import app.contacts.models.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Writes an edited contact back (run off the main thread), then runs the callback. */
public final class ContactUpdater implements Function0<Unit> {
    public final ContactsHelper helper;
    public final boolean photoChanged;
    public final Contact contact;
    public final Function0<?> callback;

    public ContactUpdater(ContactsHelper helper, boolean photoChanged, Contact contact, Function0<?> callback) {
        this.helper = helper;
        this.photoChanged = photoChanged;
        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The success flag is dropped, so the callback runs even when the write failed.
        helper.updateContact(contact, photoChanged);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
