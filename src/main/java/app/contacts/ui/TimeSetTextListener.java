/*
 * Writes a picked time into the given TextView as zero-padded 12-hour text with AM or PM, e.g.
 * 0:05 shows "12:05 AM" and 13:30 shows "01:30 PM".
 */
package app.contacts.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;

import java.util.Locale;
import android.widget.TimePicker;

public final class TimeSetTextListener implements TimePickerDialog.OnTimeSetListener {

    public final TextView textView;

    @Override
    public final void onTimeSet(TimePicker view, int hours, int minutes) {

        // Shows the time in 12-hour form, with 0 o'clock shown as 12
        Object[] args = new Object[3];
        int hoursPerHalfDay = 12;
        // Hour 12 also maps to 12, so noon shows as "12:xx PM".
        if (hours % hoursPerHalfDay == 0) {
            args[0] = Integer.valueOf(hoursPerHalfDay);
        } else {
            args[0] = Integer.valueOf(hours % hoursPerHalfDay);
        }

        args[1] = Integer.valueOf(minutes);
        args[2] = hours < 12 ? "AM" : "PM";

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        this.textView.setText(String.format(Locale.ENGLISH, "%02d:%02d %s", args));
    }

    public TimeSetTextListener(TextView textView) {
        this.textView = textView;
    }
}
