// Stand-in for the Simple-Commons RadioGroupDialog: a single-choice list that hands the picked item's value to the callback.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.simplemobiletools.commons.models.RadioItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RadioGroupDialog {
    public final AlertDialog dialog;

    /** checkedItemId -1 preselects nothing; titleId 0 shows no title. */
    public RadioGroupDialog(Activity activity, ArrayList<RadioItem> items, int checkedItemId, int titleId, Function1<Object, Unit> callback) {
        String[] titles = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
            if (items.get(i).id == checkedItemId) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setSingleChoiceItems(titles, checked, (d, which) -> {
            d.dismiss();
            callback.invoke(items.get(which).value);
        });
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        dialog = builder.show();
    }
}
