package app.contacts.ui;

import android.widget.Toast;

import app.helpers.ContactActions;
import app.contacts.models.CallLogGroup;

import app.ads.overlay.n4_2;

import com.bravelix.vpnmaster.Favourites_Activity;

import java.util.Objects;

/**
 * Does the same as FavouritesSelectAction, then shows a short "clicked" toast after the selection
 * handler has run.
 */
public final class FavouritesClickAction extends vc.i_2 implements uc.l_2 {
    public FavouritesClickAction(Favourites_Activity favourites_Activity) {
        super(1);
        this.activity = favourites_Activity;
    }

    @Override // uc.l_2
    public final Object invoke(Object obj) {
        n4_2.i(obj, "it");
        Favourites_Activity favourites_Activity = this.activity;
        Objects.requireNonNull(favourites_Activity);
        ContactActions.onContactSelected(favourites_Activity, (CallLogGroup) obj);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "clicked", 0).show();
        return ic.f_2.a;
    }

    public final Favourites_Activity activity;
}
