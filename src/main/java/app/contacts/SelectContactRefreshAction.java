package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_selectcontact;

import callbacks.NoArgCallback;
import common.UnitValue;
import functions.BaseLambda;

/**
 * No-argument callback that reloads the contacts of the given select-contact screen and always
 * returns the unit value.
 */
public final class SelectContactRefreshAction extends BaseLambda implements NoArgCallback {
    public final Activity_mycontact_selectcontact activity;

    public SelectContactRefreshAction(Activity_mycontact_selectcontact activity) {
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        Activity_mycontact_selectcontact.refreshContacts(this.activity);
        return UnitValue.INSTANCE;
    }
}
