/*
 * Passes the held select-contact activity to the static refreshContacts method and returns Unit.
 * The callback keeps that activity reference for as long as it is held.
 */
package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_selectcontact;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SelectContactRefreshAction extends Lambda implements Function0 {
    public final Activity_mycontact_selectcontact activity;

    public SelectContactRefreshAction(Activity_mycontact_selectcontact activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity_mycontact_selectcontact.refreshContacts(this.activity);
        return Unit.INSTANCE;
    }
}
