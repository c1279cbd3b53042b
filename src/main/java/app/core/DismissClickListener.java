/*
 * Dialog button handler that marks the host's current request as dismissed in its tracker, reports
 * a dialog_click event whose dialog_action is dismiss, and then notifies the dismiss callback if
 * one was given.
 */
package app.core;

import android.content.DialogInterface;

import app.dialog.DismissCallback;

import java.util.HashMap;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DismissCallback callback;
    public final DialogHost host;

    public DismissClickListener(DialogHost host, DismissCallback callback) {
        super();
        this.host = host;
        this.callback = callback;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        DialogHost host = this.host;
        DismissCallback callback = this.callback;
        host.dialogTracker.markDismissed(host.requestId);
        HashMap hashMap = new HashMap();
        hashMap.put("dialog_action", "dismiss");
        host.reportEvent(host.requestId, "dialog_click", hashMap);
        // The callback may be null; the tracking and the event report still happen before this
        // check.
        if(callback != null) {
            callback.onDismissed();
        }
    }
}
