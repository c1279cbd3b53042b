/*
 * Wraps the favourites screen's contact selection as a one-argument Kotlin function, so a caller
 * holding only a Function1 can route a chosen item to ContactActions.onContactSelected with no
 * toast or other side effect.
 */
package app.contacts.ui;

import app.helpers.ContactActions;
import app.contacts.models.Contact;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.Favourites_Activity;

import java.util.Objects;

/**
 * Passes the chosen Contact to ContactActions.onContactSelected for the favourites screen.
 * Any other argument type fails the cast.
 */
public final class FavouritesSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public FavouritesSelectAction(Favourites_Activity favourites_Activity) {
        super(1);
        this.activity = favourites_Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object contact) {
        // A null argument is rejected here, before the cast and the call.
        Intrinsics.checkNotNullParameter(contact, "it");
        Favourites_Activity favourites_Activity = this.activity;
        Objects.requireNonNull(favourites_Activity);
        ContactActions.onContactSelected(favourites_Activity, (Contact) contact);
        // Unit is the Kotlin no-value result.
        return kotlin.Unit.INSTANCE;
    }

    public final Favourites_Activity activity;
}
