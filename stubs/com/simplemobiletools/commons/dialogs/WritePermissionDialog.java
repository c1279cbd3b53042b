// Stand-in for the Simple-Commons WritePermissionDialog: explains the document-tree grant; OK runs the callback that asks for it.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WritePermissionDialog {
    public final AlertDialog dialog;

    public WritePermissionDialog(Activity activity, boolean isOTG, Function0<Unit> callback) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(isOTG ? "Select the root folder of the USB device." : "Select the root folder of the SD card.")
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke())
                .setCancelable(false).show();
    }
}
