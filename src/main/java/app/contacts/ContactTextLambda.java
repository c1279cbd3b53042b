package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.contacts.helpers.ContactScreenHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Writes an e-mail to the address picked in the chooser, through {@link ContactScreenHelpers}.
 */

public final class ContactTextLambda extends Lambda implements Function1 {

    public final BaseContactActivity presenter;

    @Override
    public final Object invoke(final Object contactNumber) {
        // A null number throws before anything is launched. The value must be a String.
        NullChecks.checkParameterIsNotNull(contactNumber, "it");
        ContactScreenHelpers.sendEmail(presenter, (String) contactNumber);
        return Unit.INSTANCE;
    }

    public ContactTextLambda(BaseContactActivity presenter) {
        super(1);
        this.presenter = presenter;
    }
}
