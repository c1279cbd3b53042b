package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.contacts.helpers.ContactScreenHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Writes an e-mail to the address picked in the chooser, through {@link ContactScreenHelpers}.
 */

public final class SendEmailLambda extends Lambda implements Function1 {

    public final BaseContactActivity presenter;

    @Override
    public final Object invoke(final Object address) {
        // A null address throws before anything is launched. The value must be a String.
        NullChecks.checkParameterIsNotNull(address, "it");
        ContactScreenHelpers.sendEmail(presenter, (String) address);
        return Unit.INSTANCE;
    }

    public SendEmailLambda(BaseContactActivity presenter) {
        super(1);
        this.presenter = presenter;
    }
}
