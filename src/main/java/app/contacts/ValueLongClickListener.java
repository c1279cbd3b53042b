/*
 * Long-click listener holding one value string; a long press copies that string to the clipboard
 * and shows the value_copied_to_clipboard toast.
 */
package app.contacts;

import android.view.View;

import com.simplemobiletools.commons.extensions.ContextKt;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

/**
 * Copies the value to the clipboard on long click and tells the user.
 */
public final class ValueLongClickListener implements View.OnLongClickListener {

    public final Activity_mycontact_Viewcontact activity;
    public final String value;

    @Override
    public final boolean onLongClick(final View targetView) {
        ContextKt.copyToClipboard(activity, value);
        SessionUtils.showToast(activity, R.string.value_copied_to_clipboard);
        // Returning true consumes the long press, so no click or context menu follows it.
        return true;
    }

    public ValueLongClickListener(Activity_mycontact_Viewcontact activity, String value) {
        this.activity = activity;
        this.value = value;
    }
}
