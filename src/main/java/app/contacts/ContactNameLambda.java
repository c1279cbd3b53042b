package app.contacts;

import app.ads.overlay.NullChecks;
import app.lambda.Lambda;

import app.view.ContactSaver;

import app.lang.Unit;

import app.functions.ViewCallback;

/**
 * Passes the selected value to {@link ContactSaver} for {@link BaseContactActivity}.
 */

public final class ContactNameLambda extends Lambda implements ViewCallback {
    public final BaseContactActivity presenter;

    @Override
    public final Object invoke(final Object contactName) {
        // A null value throws before anything is launched. The value must be a String.
        NullChecks.checkParameterIsNotNull(contactName, "it");
        ContactSaver.launchWithValue(presenter, (String) contactName);
        return Unit.INSTANCE;
    }

    public ContactNameLambda(BaseContactActivity presenter) {
        super(1);
        this.presenter = presenter;
    }
}
