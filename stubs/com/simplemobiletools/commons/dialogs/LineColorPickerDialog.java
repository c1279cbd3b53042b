// Stand-in for the Simple-Commons LineColorPickerDialog: the primary or app-icon colour picker, tinting the toolbar with the pick.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores isPrimaryColorPicker, primaryColors and appIconIDs and shows the six-colour list instead
 * of the library's colour rows.
 */
public class LineColorPickerDialog {
    public final ColorPickerDialog picker;

    public LineColorPickerDialog(Activity activity, int color, boolean isPrimaryColorPicker, int primaryColors, ArrayList<Integer> appIconIDs,
                                 Toolbar toolbar, Function2<? super Boolean, ? super Integer, Unit> callback) {
        picker = new ColorPickerDialog(activity, color, (picked, newColor) -> {
            if (picked && toolbar != null) {
                toolbar.setBackgroundColor(newColor);
            }
            return callback.invoke(picked, newColor);
        });
    }
}
