/*
 * Click callback for the favourites screen. It takes a Contact, hands it to
 * ContactActions.onContactSelected with the Favourites_Activity as context, shows a short
 * "clicked" toast, and returns Unit as a one-argument Kotlin function.
 */
package app.contacts.ui;

import android.widget.Toast;

import app.helpers.ContactActions;
import app.contacts.models.Contact;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.Favourites_Activity;

import java.util.Objects;

public final class FavouritesClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public FavouritesClickAction(Favourites_Activity favourites_Activity) {
        // Arity one, matching the single argument that invoke takes.
        super(1);
        this.activity = favourites_Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object contact) {
        Intrinsics.checkNotNullParameter(contact, "it");
        Favourites_Activity favourites_Activity = this.activity;
        Objects.requireNonNull(favourites_Activity);
        // A non-Contact argument throws ClassCastException here, before any toast appears.
        ContactActions.onContactSelected(favourites_Activity, (Contact) contact);
        Toast.makeText(this.activity, "clicked", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    public final Favourites_Activity activity;
}
