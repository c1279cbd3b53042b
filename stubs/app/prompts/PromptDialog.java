// Stand-in for the unidentified Simple-Commons prompt (here app.prompts.PromptDialog): a yes/no dialog whose OK runs callback.
package app.prompts;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public class PromptDialog {
    public final AlertDialog dialog;

    public PromptDialog(Activity owner, Function0<?> callback) {
        dialog = new AlertDialog.Builder(owner)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
