/*
 * Stores the date picked on a CalendarView into the owning NotificationsFragment's selectedDate as
 * yyyy-MM-dd text, which saveReminder later joins with the chosen time.
 */
package app.contacts.ui;

import android.widget.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {

    public final NotificationsFragment owner;

    public CalendarDateChangeListener(NotificationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        NotificationsFragment ownerFragment = this.owner;
        Objects.requireNonNull(ownerFragment);
        Calendar calendar = Calendar.getInstance();
        // The month arrives zero-based, as Calendar.set expects, so month 0 and day 5 format as
        // -01-05 after the year.
        calendar.set(year, month, dayOfMonth);
        ownerFragment.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }
}
