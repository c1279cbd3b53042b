package app.contacts;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import app.dialogs.CustomLabelDialog;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

/**
 * Handles an IM-type choice. -1 opens a custom label dialog; any other value writes that type's
 * text into the view.
 */
public final class ImTypeSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Activity_mycontact_Edit activity;
    public final TextView textView;

    public ImTypeSetter(Activity_mycontact_Edit activity, TextView view) {
        super(1);
        this.activity = activity;
        this.textView = view;
    }

    @Override
    public final Unit invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        // Here the custom label value is -1, while PhoneTypeSetter uses 0.
        if (((Integer) it).intValue() == -1) {
            Activity_mycontact_Edit activity = this.activity;
            new CustomLabelDialog(activity, new ImLabelBinder(this.textView));
        } else {
            this.textView.setText(this.activity.getImLabel(((Number) it).intValue(), ""));
        }
        return Unit.INSTANCE;
    }
}
