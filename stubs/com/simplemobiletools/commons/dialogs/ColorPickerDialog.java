// Stand-in for the Simple-Commons ColorPickerDialog: pick one of a few colours; the callback gets (picked, colour).
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Offers only six fixed colours as a named list, unlike the library's free colour picker; a colour
 * not among them preselects nothing.
 */
public class ColorPickerDialog {
    static final String[] NAMES = {"Indigo", "Red", "Green", "Orange", "Black", "White"};
    static final int[] COLORS = {0xFF3F51B5, 0xFFF44336, 0xFF4CAF50, 0xFFFF9800, 0xFF000000, 0xFFFFFFFF};
    public final AlertDialog dialog;

    public ColorPickerDialog(Activity activity, int color, Function2<? super Boolean, ? super Integer, Unit> callback) {
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(NAMES, checked, (d, which) -> {
                    d.dismiss();
                    callback.invoke(true, COLORS[which]);
                })
                .setOnCancelListener(d -> callback.invoke(false, color)).show();
    }
}
