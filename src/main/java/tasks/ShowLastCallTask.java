/*
 * Fills the post-call screen from the newest call-log row, then slides the screen's content in.
 * The constructor stores a target object and a kind code, and run() treats the target as a
 * CallActivity only when the kind is 1. Any other kind returns at once, with no text set and no
 * animation started.
 */
package tasks;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;

import androidx.core.content.ContextCompat;

import com.bravelix.vpnmaster.CallActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Posted by the post-call screen (kind 1) once its views are set: fills name, number and end time
 * from the newest call-log row (when READ_CALL_LOG is held) and slides the content in.
 */
public final class ShowLastCallTask implements Runnable {
    public final int kind;
    public final Object target;

    public ShowLastCallTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            return;
        }
        CallActivity activity = (CallActivity) this.target;
        // Without READ_CALL_LOG the labels keep whatever text they already had, but the slide
        // animation below still runs.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
            Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                    null, null, CallLog.Calls.DATE + " DESC");
            if (cursor != null) {
                try {
                    // The query sorts by DATE descending, so the first row is the latest call; an
                    // empty log leaves the labels unchanged.
                    if (cursor.moveToFirst()) {
                        String number = cursor.getString(0);
                        String name = cursor.getString(1);
                        // The end time is the start time in milliseconds plus the duration in
                        // seconds times 1000. For example, a start of 10:00:00 with DURATION 90
                        // gives 10:01:30, shown as "10:01 AM".
                        long end = cursor.getLong(2) + cursor.getLong(3) * 1000L;
                        // A null or empty cached name falls back to the raw number, so the name
                        // label is never left blank when a row exists.
                        activity.callResultName.setText(name == null || name.isEmpty() ? number : name);
                        activity.callNumber.setText(number);
                        activity.callResultEndTime.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(end)));
                    }
                } finally {
                    // The finally block closes the cursor whether or not a row was read or a
                    // getter threw.
                    cursor.close();
                }
            }
        }
        activity.findViewById(android.R.id.content).startAnimation(activity.slideAnimation);
    }
}
