package app.contacts;

import android.view.View;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.contacts.models.CallLogGroup;

/**
 * Click listener that passes the group's value to the activity's handleValueClick, the same as
 * case 0 of ViewClickListener.
 */
public final class ViewContactClickListener implements View.OnClickListener {
    public final Activity_mycontact_Viewcontact activity;
    public final CallLogGroup contact;

    public ViewContactClickListener(Activity_mycontact_Viewcontact activity, CallLogGroup contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        Activity_mycontact_Viewcontact this$0 = this.activity;
        CallLogGroup key = this.contact;
        NullChecks.checkParameterIsNotNull(this$0, "this$0");
        NullChecks.checkParameterIsNotNull(key, "$key");
        this$0.handleValueClick(key.value);
    }
}
