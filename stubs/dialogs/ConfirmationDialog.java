// Stand-in for Simple-Commons' ConfirmationDialog (also the yes/no form of app.util.MessageDialog): a message with OK and Cancel; OK runs callback and closes the dialog.
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public class ConfirmationDialog {
    public final Function0<?> callback;
    public final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, String message, Function0<?> callback) {
        this(activity, message, 0, android.R.string.ok, android.R.string.cancel, callback);
    }

    /** An empty message shows messageId; negativeId 0 leaves out the Cancel button. */
    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0<?> callback) {
        this.callback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message.isEmpty() ? activity.getString(messageId) : message)
                .setPositiveButton(positiveId, (d, which) -> {
                    callback.invoke();
                    d.dismiss();
                });
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, null);
        }
        this.dialog = builder.show();
    }
}
