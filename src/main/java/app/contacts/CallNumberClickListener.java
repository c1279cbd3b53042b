package app.contacts;

import android.view.View;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.model.PhoneNumberEntry;

/**
 * Click listener that passes the number's value to the activity's callNumber, the same as
 * case 0 of ViewClickListener.
 */
public final class CallNumberClickListener implements View.OnClickListener {
    public final Activity_mycontact_Viewcontact activity;
    public final PhoneNumberEntry number;

    public CallNumberClickListener(Activity_mycontact_Viewcontact activity, PhoneNumberEntry number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameterIsNotNull(activity, "this$0");
        NullChecks.checkParameterIsNotNull(number, "$key");
        activity.callNumber(number.value);
    }
}
