// Stand-in for the Simple-Commons confirmation dialog's positive-button listener: closes the dialog, then runs its action.
package za;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import app.util.MessageDialog;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MessageDialog dialog;

    public ConfirmClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        ((Dialog) dialog.extra).dismiss();
        ((Function0<?>) dialog.data).invoke();
    }
}
