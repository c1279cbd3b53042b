package app.contacts;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import callbacks.NoArgCallback;
import common.UnitValue;
import extensions.ActivityHelpers;
import functions.BaseLambda;
import app.model.PhoneNumberEntry;

/**
 * No-argument callback that passes the entry's value to ActivityHelpers.handlePhoneNumber with the
 * stored activity.
 */
public final class ContactDeleteAction extends BaseLambda implements NoArgCallback {
    public final Activity_mycontact_Viewcontact activity;
    public final PhoneNumberEntry contact;

    public ContactDeleteAction(Activity_mycontact_Viewcontact activity, PhoneNumberEntry contact) {
        this.activity = activity;
        this.contact = contact;
        super(0);
    }

    @Override
    public final Object invoke() {
        ActivityHelpers.handlePhoneNumber(this.activity, this.contact.value);
        return UnitValue.INSTANCE;
    }
}
