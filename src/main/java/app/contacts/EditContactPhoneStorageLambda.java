/*
 * Applies the storage chosen for the contact being edited: it records the source on the contact,
 * then resolves that storage's display name through ContactScreenHelpers and shows it with
 * ContactSourceTextLambda.
 */
package app.contacts;

import app.ads.overlay.NullChecks;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

import kotlin.Unit;

import app.contacts.helpers.ContactScreenHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Stores the contact storage picked in {@link Activity_mycontact_Edit} and shows its name;
 * the hidden phone storage is stored as "smt_private".
 */

public final class EditContactPhoneStorageLambda extends Lambda implements Function1 {

    public final Activity_mycontact_Edit activity;

    public EditContactPhoneStorageLambda(Activity_mycontact_Edit activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object phoneStorage) {
        NullChecks.checkParameterIsNotNull(phoneStorage, "it");
        final String storage = (String) phoneStorage;
        final Contact contact = activity.contact;
        // The activity's contact must already be set; a null contact throws before anything
        // changes.
        NullChecks.checkNotNull(contact);
        // Example: picking the text of phone_storage_hidden stores source "smt_private", and any
        // other pick is stored as given. The name lookup below still receives the picked text, not
        // the stored source.
        contact.source = NullChecks.equalsNullable(storage, activity.getString(R.string.phone_storage_hidden)) ? "smt_private" : storage;
        ContactScreenHelpers.loadSourceName(activity, storage, new ContactSourceTextLambda(activity));
        return Unit.INSTANCE;
    }
}
