package app.contacts;

import android.widget.TextView;

import callbacks.ViewCallback;
import app.ads.overlay.NullChecks;
import common.UnitValue;
import functions.BaseLambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

/**
 * Writes the label text for the chosen type into the text view. The argument must be an Integer.
 */
public final class EditLabelSetter extends BaseLambda implements ViewCallback {
    public final TextView textView;
    public final Activity_mycontact_Edit activity;

    public EditLabelSetter(TextView textView, Activity_mycontact_Edit activity) {
        this.textView = textView;
        this.activity = activity;
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        this.textView.setText(this.activity.getLabelText(((Integer) it).intValue()));
        return UnitValue.INSTANCE;
    }
}
