/*
 * Runs one of two jobs chosen by caseIndex, with both arguments stored as Object and cast on
 * click. Any index other than 0 treats the arguments as a ConfirmationDialog and its AlertDialog:
 * it runs the confirmation callback and then dismisses the dialog.
 */
package app.contacts;

import android.view.View;

import app.ads.overlay.NullChecks;
import androidx.appcompat.app.AlertDialog;
import dialogs.ConfirmationDialog;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.model.PhoneNumberEntry;

public final class ViewClickListener implements View.OnClickListener {
    public final Object arg1;
    public final Object arg2;
    public final int caseIndex;

    public ViewClickListener(Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            // Case 0: passes the number's value to the view-contact activity.
            case 0:
                Activity_mycontact_Viewcontact activity = (Activity_mycontact_Viewcontact) this.arg1;
                PhoneNumberEntry number = (PhoneNumberEntry) this.arg2;
                NullChecks.checkParameterIsNotNull(activity, "this$0");
                NullChecks.checkParameterIsNotNull(number, "$key");
                activity.callNumber(number.value);
                return;
            default:
                // The argument types given to the constructor must match the index, or these casts
                // throw a ClassCastException.
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) this.arg1;
                AlertDialog alertDialog = (AlertDialog) this.arg2;

                NullChecks.checkParameterIsNotNull(confirmationDialog, "this$0");
                NullChecks.checkParameterIsNotNull(alertDialog, "$this_apply");
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                confirmationDialog.callback.invoke();
                alertDialog.dismiss();
                return;
        }
    }
}
