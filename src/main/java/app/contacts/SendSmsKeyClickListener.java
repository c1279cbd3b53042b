/*
 * Click handler tied to one phone-number entry: a tap starts a message to that entry's number
 * through the view-contact screen.
 */
package app.contacts;

import android.view.View;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.model.PhoneNumberEntry;

/**
 * Passes the clicked key's value to {@link Activity_mycontact_Viewcontact}.
 */

public final class SendSmsKeyClickListener implements View.OnClickListener {

    public final Activity_mycontact_Viewcontact activity;
    /**
     * The entry this listener was built for; its value is read when the click happens, not when
     * the listener is made.
     */
    public final PhoneNumberEntry key;

    @Override
    public final void onClick(final View ignored) {
        activity.messageNumber(key.value);
    }

    public SendSmsKeyClickListener(Activity_mycontact_Viewcontact activity, PhoneNumberEntry key) {
        this.activity = activity;
        this.key = key;
    }
}
