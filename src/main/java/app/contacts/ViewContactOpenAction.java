/*
 * Passes the held view-contact activity to the static openContact method and returns Unit. The
 * activity stays referenced for as long as this callback is held.
 */
package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ViewContactOpenAction extends Lambda implements Function0 {

    public final Activity_mycontact_Viewcontact activity;

    public ViewContactOpenAction(Activity_mycontact_Viewcontact activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity_mycontact_Viewcontact.openContact(this.activity);
        return Unit.INSTANCE;
    }
}
