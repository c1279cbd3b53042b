// Stand-in for Simple-Commons' CreateNewFolderDialog (here dialog.ConfirmDialog): asks for a folder name under path; OK is app.calllog.ActionClickListener's folder branch.
package dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.calllog.ActionClickListener;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.jvm.functions.Function1;

public class ConfirmDialog {
    public final BaseSimpleActivity activity;
    public final String path;
    public final Function1<? super String, ?> callback;

    public ConfirmDialog(BaseSimpleActivity activity, String path, Function1<? super String, ?> callback) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_create_new_folder, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(view, this, dialog, 1));
    }

    /** The folder exists now: hands its path to callback and closes the dialog. */
    public void onFolderCreated(AlertDialog dialog, String folderPath) {
        callback.invoke(folderPath);
        dialog.dismiss();
    }
}
