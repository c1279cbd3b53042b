// Stand-in for Simple-Commons' ConfirmationDialog: a message with OK and Cancel; OK runs callback and closes the dialog.
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public class ConfirmationDialog {
    public final Function0<?> callback;
    public final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, String message, Function0<?> callback) {
        this.callback = callback;
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    callback.invoke();
                    d.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
