/*
 * Each branch casts target and arg to the types its case expects and null-checks both before
 * acting, so a listener built with a mismatched type code fails with ClassCastException on click
 * rather than at construction.
 */
package app.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.overlay.NullChecks;

import app.calllog.CallLogAdapter;
import com.simplemobiletools.commons.models.License;

import com.simplemobiletools.commons.extensions.ActivityKt;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.activities.LicenseActivity;

import app.data.CallLogEntry;
import app.model.PhoneNumberEntry;

/**
 * Click listener: type 0 passes a phone number's value to
 * {@link Activity_mycontact_Viewcontact}'s messageNumber,
 * type 1 opens an SMS to the number of a call log entry from {@link CallLogAdapter},
 * any other type opens the link of a license from {@link LicenseActivity}.
 */

public final class MultiActionClickListener implements View.OnClickListener {


    public MultiActionClickListener(Object target, Object viewArg, int type) {
        this.type = type;
        this.target = target;
        this.arg = viewArg;
    }

    public final int type;
    public final Object target;
    public final Object arg;

    @Override
    public final void onClick(final View targetView) {
        final Object target = this.target;
        // The type is fixed at construction, so one instance always takes the same branch.
        switch (this.type) {
            case 0:
                final Activity_mycontact_Viewcontact viewcontact = (Activity_mycontact_Viewcontact) target;
                final PhoneNumberEntry number = (PhoneNumberEntry) this.arg;
                NullChecks.checkParameterIsNotNull(viewcontact, "this$0");
                NullChecks.checkParameterIsNotNull(number, "$key");
                // Same action as SendSmsClickListener: the entry's value string goes to
                // messageNumber.
                viewcontact.messageNumber(number.value);
                return;
            case 1:
                final CallLogAdapter adapter = (CallLogAdapter) target;
                final CallLogEntry callLogEntry = (CallLogEntry) this.arg;
                NullChecks.checkParameterIsNotNull(adapter, "this$0");
                NullChecks.checkParameterIsNotNull(callLogEntry, "$callLogEntry");
                // Example: a call log entry with number 12345 gives the URI sms:12345 with action
                // SENDTO; the number is concatenated exactly as stored.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("sms:" + callLogEntry.number));
                // Started from the adapter's context, not from an activity.
                adapter.context.startActivity(intent);
                return;
            default:
                final LicenseActivity activity = (LicenseActivity) target;
                final License license = (License) this.arg;
                NullChecks.checkParameterIsNotNull(activity, "this$0");
                NullChecks.checkParameterIsNotNull(license, "$license");
                // The license holds a string resource id for its link; getString turns it into the
                // URL text, which is null-checked before launchViewIntent opens it.
                final String string = activity.getString(license.urlId);
                NullChecks.checkNotNullWithPrefix(string, "getString(id)");
                ActivityKt.launchViewIntent(activity, string);
        }
    }
}
