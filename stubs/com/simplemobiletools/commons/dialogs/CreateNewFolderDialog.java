// Stand-in for the Simple-Commons CreateNewFolderDialog: ask a folder name under path; OK runs the app's handler (app.calllog.ActionClickListener), which creates it and reports its path.
package com.simplemobiletools.commons.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.calllog.ActionClickListener;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.activities.BaseSimpleActivity;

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
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null).show();
        // Set after show() so a refused name keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(view, this, dialog, 1));
    }

    /** sendSuccess */
    public void onFolderCreated(AlertDialog alertDialog, String folderPath) {
        callback.invoke(folderPath.replaceAll("/+$", ""));
        alertDialog.dismiss();
    }
}
