package app.contacts;

import android.content.DialogInterface;

/**
 * Cancels the dialog when its button is clicked.
 */

public final class PermissionDismissListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final PermissionDismissListener INSTANCE = new PermissionDismissListener();

    @Override
    public final void onClick(final DialogInterface dialogBox, final int ignored) {
        // The button index is ignored; any button cancels.
        dialogBox.cancel();
    }

}
