package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.calllog.CallLogAdapter;

import app.data.CallLogEntry;

/**
 * Call-log row, video button (kind 2, rows with a name): starts a video call to the row's number
 * through any app that handles it.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public VideoCallClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            CallLogAdapter adapter = (CallLogAdapter) this.target;
            CallLogEntry entry = (CallLogEntry) this.item;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.number));
            if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
                adapter.context.startActivity(intent);
            } else {
                Toast.makeText(adapter.context, "No Videocall App Found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
