/*
 * Receives a chosen link and launches it from the contact activity through launchViewIntent.
 */
package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import com.simplemobiletools.commons.extensions.ActivityKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Opens the selected link in a viewer through launchViewIntent for {@link BaseContactActivity}.
 */

public final class OpenLinkLambda extends Lambda implements Function1 {
    public final BaseContactActivity presenter;

    @Override
    public final Object invoke(final Object link) {
        // A null link throws before launch, and any value that is not a String fails the cast.
        NullChecks.checkParameterIsNotNull(link, "it");
        ActivityKt.launchViewIntent(presenter, (String) link);
        return Unit.INSTANCE;
    }

    public OpenLinkLambda(BaseContactActivity presenter) {
        super(1);
        this.presenter = presenter;
    }
}
