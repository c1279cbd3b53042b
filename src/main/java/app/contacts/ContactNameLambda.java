package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import com.simplemobiletools.commons.extensions.ActivityKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Passes the selected value to {@link ContactSaver} for {@link BaseContactActivity}.
 */

public final class ContactNameLambda extends Lambda implements Function1 {
    public final BaseContactActivity presenter;

    @Override
    public final Object invoke(final Object contactName) {
        // A null value throws before anything is launched. The value must be a String.
        NullChecks.checkParameterIsNotNull(contactName, "it");
        ActivityKt.launchViewIntent(presenter, (String) contactName);
        return Unit.INSTANCE;
    }

    public ContactNameLambda(BaseContactActivity presenter) {
        super(1);
        this.presenter = presenter;
    }
}
