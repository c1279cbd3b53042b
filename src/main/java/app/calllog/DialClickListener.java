/*
 * Places a phone call to the entry's number when the row's call button is tapped, using an
 * ACTION_CALL intent with a tel: URI started from the adapter's activity.
 */
package app.calllog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.overlay.NullChecks;

import app.data.CallLogEntry;

public final class DialClickListener implements View.OnClickListener {
    public final CallLogAdapter adapter;
    public final CallLogEntry callLogEntry;

    public DialClickListener(CallLogAdapter callLogAdapter, CallLogEntry callLogEntry) {
        adapter = callLogAdapter;
        this.callLogEntry = callLogEntry;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameterIsNotNull(adapter, "this$0");
        NullChecks.checkParameterIsNotNull(callLogEntry, "$callLogEntry");
        // ACTION_CALL dials at once without the dialer and needs the CALL_PHONE permission;
        // without it, startActivity throws a SecurityException. A null number is appended as the
        // text "null".
        Intent intent = new Intent("android.intent.action.CALL");
        StringBuilder sb = new StringBuilder();
        sb.append("tel:");
        sb.append(callLogEntry.number);
        intent.setData(Uri.parse(sb.toString()));
        adapter.context.startActivity(intent);
    }
}
