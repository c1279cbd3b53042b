// Stand-in for the Simple-Commons setupDialogStuff: puts the view in the dialog, titles it and shows it unless the activity is closing.
package ab;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class DialogSetup {
    @SuppressWarnings("unchecked")
    public static void setupDialogStuff(Activity activity, View view, AlertDialog dialog, int titleId, String titleText, Object callback, int defaults) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (titleId != 0) {
            dialog.setTitle(titleId);
        } else if (titleText != null) {
            dialog.setTitle(titleText);
        }
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (callback != null) {
            ((Function1<Object, ?>) callback).invoke(dialog);
        }
    }
}
