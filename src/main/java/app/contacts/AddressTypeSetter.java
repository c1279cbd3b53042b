package app.contacts;

import android.widget.TextView;

import app.dialogs.CustomLabelDialog;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Handles an address type picked in {@link Activity_mycontact_Edit}: type 0 opens a custom label dialog,
 * any other type puts its text on the view.
 */

public final class AddressTypeSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Activity_mycontact_Edit activity;
    public final TextView view;

    @Override
    public final Unit invoke(final Object o) {
        // Unboxing cast: a null or non-Integer argument throws here.
        final int addressType = (int) o;
        // Type 0 is a custom label. No text is set now; a dialog opens with a binder for the view.
        if (addressType == 0) {
            new CustomLabelDialog(activity, new AddressLabelBinder(view));
        } else {
            // Any nonzero type gets its label text at once.
            view.setText(activity.getAddressLabel(addressType, ""));
        }

        return Unit.INSTANCE;
    }

    public AddressTypeSetter(Activity_mycontact_Edit activity, TextView view) {
        super(1);
        this.activity = activity;
        this.view = view;
    }
}
