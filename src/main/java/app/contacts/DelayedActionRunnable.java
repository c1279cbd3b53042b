/*
 * Runs one of two jobs chosen by caseIndex. Both arguments are stored as Object and cast only when
 * run. Index 0 hides a view and then calls an optional no-argument callback. Any other index opens
 * a WritePermissionDialog for an activity and a path. The argument types given to the constructor
 * must match the index, or the casts throw a ClassCastException.
 */
package app.contacts;

import android.view.View;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import app.ads.overlay.NullChecks;
import helpers.SafDialogCallback;
import com.simplemobiletools.commons.dialogs.WritePermissionDialog;

public final class DelayedActionRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int caseIndex;


    public DelayedActionRunnable(Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                View view = (View) this.arg1;
                Function0 callback = (Function0) this.arg2;
                NullChecks.checkParameterIsNotNull(view, "$view");
                view.setVisibility(View.GONE);
                // The callback may be null. The view is hidden either way, and always before any
                // callback runs.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            // Any other index: arg1 is a BaseSimpleActivity and arg2 a path. The task is skipped if
            // that activity is finishing or destroyed.
            default:
                BaseSimpleActivity activity = (BaseSimpleActivity) this.arg1;
                String path = (String) this.arg2;
                NullChecks.checkParameterIsNotNull(activity, "$this_isShowingSAFDialog");
                NullChecks.checkParameterIsNotNull(path, "$path");
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    new WritePermissionDialog(activity, false, new SafDialogCallback(activity, path));
                    return;
                }
                return;
        }
    }
}
