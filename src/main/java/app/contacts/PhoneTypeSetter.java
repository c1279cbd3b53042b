/*
 * Handles a phone-type choice. Any nonzero value is turned into a label by the edit activity's
 * getPhoneLabel and shown in the held TextView, while zero opens a dialog instead.
 */
package app.contacts;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import app.dialogs.CustomLabelDialog;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

public final class PhoneTypeSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Activity_mycontact_Edit activity;
    public final TextView textView;

    public PhoneTypeSetter(Activity_mycontact_Edit activity, TextView view) {
        super(1);
        this.activity = activity;
        this.textView = view;
    }

    @Override
    public final Unit invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        // Zero means a custom label. The dialog's result reaches the same text view through
        // PhoneLabelBinder.
        if (((Integer) it).intValue() == 0) {
            Activity_mycontact_Edit activity = this.activity;
            new CustomLabelDialog(activity, new PhoneLabelBinder(this.textView));
        } else {
            // For example, a choice of 2 shows whatever getPhoneLabel returns for type 2.
            this.textView.setText(this.activity.getPhoneLabel(((Number) it).intValue(), ""));
        }
        return Unit.INSTANCE;
    }
}
