// Stand-in for the Simple-Commons CreateNewFolderDialog: ask a folder name under path, create it, report its path.
package com.simplemobiletools.commons.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CreateNewFolderDialog {
    public final BaseSimpleActivity activity;
    public final String path;
    public final Function1<? super String, Unit> callback;

    public CreateNewFolderDialog(BaseSimpleActivity activity, String path, Function1<? super String, Unit> callback) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_new_folder, null);
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String folderPath = path + "/" + ((EditText) view.findViewById(R.id.folder_name)).getText().toString().trim();
                    if (new File(folderPath).mkdirs()) {
                        onFolderCreated(dialog[0], folderPath);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** sendSuccess */
    public void onFolderCreated(AlertDialog alertDialog, String folderPath) {
        callback.invoke(folderPath.replaceAll("/+$", ""));
        alertDialog.dismiss();
    }
}
