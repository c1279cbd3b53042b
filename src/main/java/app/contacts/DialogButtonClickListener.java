package app.contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ads.overlay.NullChecks;

import app.helpers.BackgroundTasks;
import app.dialogs.ConfirmActionDialog;
import app.dialogs.ConfirmActionTask;

import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;

import app.commons.dialogs.ConfirmationDialog;

/**
 * Dialog button listener: type 0 opens the app's settings page from {@link Activity_PermissionScreen},
 * type 1 runs the task of a {@link ConfirmActionDialog} in the background, any other type confirms a
 * {@link ConfirmationDialog}.
 */

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public DialogButtonClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final int type;
    public final Object owner;

    @Override
    public final void onClick(final DialogInterface dialog, final int token) {
        final Object owner = this.owner;
        // owner must be of the class that matches type, or the cast throws.
        if (type == 0) {
            final Activity_PermissionScreen permissionActivity = (Activity_PermissionScreen) owner;
            NullChecks.checkParameterIsNotNull(permissionActivity, "this$0");
            // The dialog is cancelled before the settings screen opens.
            dialog.cancel();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI with this app's own package name makes the settings action open this
            // app's details page.
            Uri uri = Uri.fromParts("package", permissionActivity.getPackageName(), (String) null);
            intent.setData(uri);
            // The result comes back to the activity under PERMISSION_REQUEST_CODE.
            permissionActivity.startActivityForResult(intent, permissionActivity.PERMISSION_REQUEST_CODE);
            return;
        }
        if (type == 1) {
            final ConfirmActionDialog actionDialog = (ConfirmActionDialog) owner;
            NullChecks.checkParameterIsNotNull(actionDialog, "this$0");
            // The confirmed task runs off the calling thread.
            BackgroundTasks.run(new ConfirmActionTask(actionDialog));
            return;
        }
        final ConfirmationDialog confirmationDialog = (ConfirmationDialog) owner;
        NullChecks.checkParameterIsNotNull(confirmationDialog, "this$0");
        // Always reports true, together with the value the dialog was opened with.
        confirmationDialog.callback.invoke(true, confirmationDialog.storedValue);
    }
}
