package app.dialogs;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * Asks for a custom type label (phone, e-mail, address or IM row of the editor) and hands the
 * trimmed text to callback; an empty label is ignored.
 */
public final class CustomLabelDialog {
    public final AlertDialog dialog;

    public CustomLabelDialog(Activity activity, Function1<? super String, ?> callback) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(com.bravelix.vpnmaster.R.string.custom)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String label = input.getText().toString().trim();
                    if (!label.isEmpty()) {
                        callback.invoke(label);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
