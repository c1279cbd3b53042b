// Stand-in for the Simple-Commons StoragePickerDialog: choose the internal storage or the root; the callback gets its path.
package com.simplemobiletools.commons.dialogs;

import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ignores currentPath and lists no SD card or USB storage, only internal storage and, with
 * showRoot, the root.
 */
public class StoragePickerDialog {
    public final BaseSimpleActivity activity;
    public final Function1<? super String, Unit> callback;
    public final AlertDialog mDialog;

    public StoragePickerDialog(BaseSimpleActivity activity, String currentPath, boolean showRoot, Function1<? super String, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
        String internal = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] paths = showRoot ? new String[]{internal, "/"} : new String[]{internal};
        mDialog = new AlertDialog.Builder(activity).setItems(paths, (d, which) -> {
            d.dismiss();
            callback.invoke(paths[which]);
        }).show();
    }
}
