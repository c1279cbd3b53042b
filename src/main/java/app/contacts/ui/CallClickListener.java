package app.contacts.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.callerid.CallerIdPopup;
import app.helpers.ContactActions;

import com.bravelix.vpnmaster.CallActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;

/**
 * One listener type for several screens; kind picks the branch and target must be the class that
 * branch casts to.
 */
public final class CallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Post-call screen, contact icon: opens the contacts list.
                CallActivity callActivity = (CallActivity) this.target;
                callActivity.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
                break;
            case 1:
                LanguagePick.select((LanguageScreen) this.target, R.id.rbHindi, "hi");
                break;
            case 2:
                // Call-history screen, call button: dials the shown number, asking for
                // CALL_PHONE first when it is not held.
                ViewhistorydataActivity historyActivity = (ViewhistorydataActivity) this.target;
                ContactActions.call(historyActivity, historyActivity.phoneNumber);
                break;
            case 7:
                // Caller-ID popup, close button.
                ((CallerIdPopup) this.target).dismiss();
                break;
        }
    }
}
