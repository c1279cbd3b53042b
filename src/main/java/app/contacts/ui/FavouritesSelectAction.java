package app.contacts.ui;

import app.helpers.ContactActions;
import app.contacts.models.CallLogGroup;

import app.ads.overlay.n4_2;

import com.bravelix.vpnmaster.Favourites_Activity;

import java.util.Objects;

/**
 * Passes the chosen CallLogGroup to ContactActions.onContactSelected for the favourites screen.
 * Any other argument type fails the cast.
 */
public final class FavouritesSelectAction extends vc.i_2 implements uc.l_2 {
    public FavouritesSelectAction(Favourites_Activity favourites_Activity) {
        super(1);
        this.activity = favourites_Activity;
    }

    @Override // uc.l_2
    public final Object invoke(Object obj) {
        n4_2.i(obj, "it");
        Favourites_Activity favourites_Activity = this.activity;
        Objects.requireNonNull(favourites_Activity);
        ContactActions.onContactSelected(favourites_Activity, (CallLogGroup) obj);
        return ic.f_2.a;
    }

    public final Favourites_Activity activity;
}
