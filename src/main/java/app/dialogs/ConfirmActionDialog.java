/*
 * Shows a confirmation as soon as it is constructed. OK gets a DialogButtonClickListener built
 * with this dialog and type 1, which reads the stored task; Cancel has no listener and only closes
 * the dialog.
 */
package app.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.contacts.DialogButtonClickListener;

import kotlin.jvm.functions.Function0;

/**
 * Asks to confirm an action; OK runs task off the main thread (DialogButtonClickListener type 1).
 */
public final class ConfirmActionDialog {
    public final Activity activity;
    public final Function0<?> task;
    public final AlertDialog dialog;

    public ConfirmActionDialog(Activity activity, String message, Function0<?> task) {
        this.activity = activity;
        this.task = task;
        // show() returns the dialog already on screen.
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogButtonClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
