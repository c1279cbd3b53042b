// Stand-in for the Simple-Commons ConfirmationDialog: a message with yes/no; yes dismisses and runs the callback.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConfirmationDialog {
    public final Function0<Unit> callback;
    public final AlertDialog dialog;

    /** An empty message shows messageId; a 0 negative id shows no negative button. */
    public ConfirmationDialog(Activity activity, String message, int messageId, int positive, int negative, Function0<Unit> callback) {
        this.callback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message.isEmpty() ? activity.getString(messageId) : message)
                .setPositiveButton(positive, (d, w) -> {
                    d.dismiss();
                    callback.invoke();
                });
        if (negative != 0) {
            builder.setNegativeButton(negative, null);
        }
        dialog = builder.show();
    }
}
