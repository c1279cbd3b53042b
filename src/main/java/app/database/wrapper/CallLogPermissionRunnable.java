/*
 * Runnable that runs one of two actions chosen by kind. Kind 0 releases the helper held by a
 * wrapped connection. Any other kind checks whether a call screen holds the call log read
 * permission and only then asks it to show the last call.
 */
package app.database.wrapper;

import android.content.pm.PackageManager;

import app.ads.overlay.NullChecks;
import androidx.core.content.ContextCompat;

import com.bravelix.vpnmaster.NewCallActivity;

public final class CallLogPermissionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ CallLogPermissionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must be the type the kind casts to; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                WrappedConnection wrappedConnection = (WrappedConnection) this.target;
                NullChecks.checkParameterIsNotNull(wrappedConnection, "this$0");
                wrappedConnection.helper.release();
                return;
            default:
                NewCallActivity newCallActivity = (NewCallActivity) this.target;
                NewCallActivity.CallNumberHolder callNumberHolder = NewCallActivity.numberHolder;
                NullChecks.checkParameterIsNotNull(newCallActivity, "this$0");
                // The last call is shown only when READ_CALL_LOG is granted. Any other result does
                // nothing.
                if (ContextCompat.checkSelfPermission(newCallActivity, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
                    // The activity is both the receiver and the argument of showLastCall.
                    newCallActivity.showLastCall(newCallActivity);
                    return;
                }
                return;
        }
    }
}
