/*
 * Shows an OK/Cancel alert at construction. OK is routed through a DialogButtonClickListener
 * holding this instance, which reads storedValue and callback from its fields. Cancel only
 * dismisses: nothing in this class calls callback then.
 */
package app.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.contacts.DialogButtonClickListener;

import kotlin.jvm.functions.Function2;

/**
 * A yes/no dialog whose OK (DialogButtonClickListener type 2) hands true and the value it was
 * opened with to callback.
 */
public final class ConfirmationDialog {
    public final Activity activity;
    public final Function2<Boolean, Object, ?> callback;
    public final Object storedValue;
    /**
     * Already showing when the constructor returns.
     */
    public final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, String message, Object storedValue, Function2<Boolean, Object, ?> callback) {
        this.activity = activity;
        this.storedValue = storedValue;
        this.callback = callback;
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogButtonClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
