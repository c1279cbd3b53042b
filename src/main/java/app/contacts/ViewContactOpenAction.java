package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import callbacks.NoArgCallback;
import common.UnitValue;
import functions.BaseLambda;

/**
 * No-argument callback that calls openContact on the stored activity and returns the unit value.
 */
public final class ViewContactOpenAction extends BaseLambda implements NoArgCallback {

    public final Activity_mycontact_Viewcontact activity;

    public ViewContactOpenAction(Activity_mycontact_Viewcontact activity) {
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        Activity_mycontact_Viewcontact.openContact(this.activity);
        return UnitValue.INSTANCE;
    }
}
