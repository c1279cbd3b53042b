/*
 * Handles clicks on the after-call call icon. Only kind 0 acts, and the target is treated as a
 * NewCallActivity. CALL_PHONE is checked on every click, not when the listener is built. When the
 * permission is missing, this click only asks for it and places no call itself.
 */
package ui;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravelix.vpnmaster.NewCallActivity;

/**
 * After-call screen, call icon (kind 0): calls the number back, or asks for CALL_PHONE with the
 * screen's directCallRequestCode, whose result places the same call.
 */
public final class CallButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            return;
        }
        NewCallActivity activity = (NewCallActivity) this.target;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, activity.directCallRequestCode);
            return;
        }
        // The number is read from the activity's static numberHolder at click time, not captured
        // when the listener was created.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + NewCallActivity.numberHolder.getNumber())));
    }
}
