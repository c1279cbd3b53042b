package app.contacts.ui;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.bravelix.vpnmaster.R;
import com.example.notes.NotificationReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reminder list screen. Items are stored as JSON under "key_notifications" in
 * "notifications_prefs". An item's id is its alarm request code and what the receiver hands back
 * to remove it.
 */
public class NotificationsFragment extends Fragment {
    public static final int defaultPosition = 0;
    public List<NotificationItem> notifications;
    public NotificationAdapter adapter;
    public RecyclerView notificationList;
    public String selectedDate;
    public ImageView addButton;

    /**
     * The "notificationPosition" extra holds the reminder's id; -1 means the broadcast carried none.
     * An id no longer in the list gives index -1, which removeNotification ignores.
     */
    public BroadcastReceiver reminderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int reminderId = intent.getIntExtra("notificationPosition", -1);
            if (reminderId != -1) {
                removeNotification(indexOfId(reminderId));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationList = rootView.findViewById(R.id.fragment_list_notification);
        addButton = rootView.findViewById(R.id.add_notification);
        notifications = new ArrayList<>();

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("key_notifications", null);
        notifications = (List<NotificationItem>) new Gson().fromJson(json, new NotificationListTypeToken().getType());
        // If the stored JSON is absent or parses to null, an empty list is used, so notifications
        // is never null past this point.
        if (notifications == null) {
            notifications = new ArrayList<>();
        }

        Context context = getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter("com.bravelix.vpnmaster.NOTIFICATION_TRIGGERED");
            // From Android 13 registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(reminderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(reminderReceiver, filter);
            }
        }

        adapter = new NotificationAdapter(notifications);
        notificationList.setAdapter(adapter);

        addButton.setOnClickListener(new ScreenActionClickListener(this, 1));

        adapter.itemListener = new ReminderDeleteListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onCreateView.
        requireContext().unregisterReceiver(reminderReceiver);
    }

    public final void removeNotification(int position) {
        // The bounds check makes a repeated or stale position a no-op instead of an
        // IndexOutOfBoundsException.
        if (position >= 0 && position < notifications.size()) {
            // The reminder's alarm (request code = its id) is cancelled with it.
            Intent alarmIntent = new Intent(requireContext(), NotificationReceiver.class);
            requireContext().getSystemService(AlarmManager.class).cancel(PendingIntent.getBroadcast(requireContext(), notifications.get(position).id, alarmIntent, PendingIntent.FLAG_IMMUTABLE));
            notifications.remove(position);
            adapter.notifyItemRemoved(position);
            saveNotifications();
        }
    }

    /** The list index of the reminder whose alarm carries this id, or -1. */
    public final int indexOfId(int id) {
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** Drops the reminder whose alarm carries this id from the stored list (the page may be closed). */
    public static void removeStored(Context context, int id) {
        SharedPreferences prefs = context.getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE);
        List<NotificationItem> items = new Gson().fromJson(prefs.getString("key_notifications", null), new NotificationListTypeToken().getType());
        if (items != null && items.removeIf(item -> item.id == id)) {
            prefs.edit().putString("key_notifications", new Gson().toJson(items)).apply();
        }
    }

    /**
     * Rewrites the whole list each time. apply() persists asynchronously.
     */
    public final void saveNotifications() {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = new Gson().toJson(notifications);
        editor.putString("key_notifications", json);
        editor.apply();
    }

    public final void showAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.notification_dialog_reminder, null);
        builder.setView(dialogView);

        EditText titleInput = dialogView.findViewById(R.id.reminder_title);
        CalendarView calendarView = dialogView.findViewById(R.id.reminderCalenderView);
        TextView timeView = dialogView.findViewById(R.id.tvSelectedTime);
        TextView cancelButton = dialogView.findViewById(R.id.tvCancel);
        TextView saveButton = dialogView.findViewById(R.id.tvSave);
        calendarView.setDate(System.currentTimeMillis(), false, true);

        AlertDialog dialog = builder.create();

        // Set default time to current time
        Calendar calendar = Calendar.getInstance();
        // "hh:mm a" gives 12-hour time with an AM/PM marker, such as "02:30 PM". saveReminder
        // parses this text back, so both patterns must match.
        timeView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));

        // Set default date to today
        calendarView.setDate(System.currentTimeMillis(), false, true);
        Calendar currentDate = Calendar.getInstance();
        // selectedDate starts as today. CalendarDateChangeListener replaces it when the user picks
        // a day.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(currentDate.getTime());

        // Set listeners
        calendarView.setOnDateChangeListener(new CalendarDateChangeListener(this));
        timeView.setOnClickListener(new MultiClickListener(this, timeView, 0));
        cancelButton.setOnClickListener(new ShareClickListener(dialog, 1));
        saveButton.setOnClickListener(new ReminderSaveClickListener(this,timeView,titleInput,dialog));

        dialog.show();
    }

    /**
     * An empty or whitespace-only title shows an error and leaves the dialog open. Otherwise the
     * item is appended, saved and shown, an exact alarm is requested, and the dialog is dismissed.
     */
    public static void saveReminder(NotificationsFragment fragment, TextView timeView, EditText titleInput, AlertDialog dialog) {
        // Get title, date, and time
        String selectedDateCopy = fragment.selectedDate; // Copy selectedDate to a local variable
        String time = timeView.getText().toString();
        String title = titleInput.getText().toString().trim();

        // Validate title
        if (title.isEmpty()) {
            titleInput.setError("Please enter a title");
            return;
        }
        Log.e("Selected_DateWWWW", "Title: "+title+"Selected_Date: "+selectedDateCopy+" Selected_Time: "+time);

        // Add notification to the list
        fragment.notifications.add(new NotificationItem(title, time, selectedDateCopy));
        SharedPreferences ids = fragment.requireContext().getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE);
        int id = ids.getInt("next_id", 0) + 1;
        ids.edit().putInt("next_id", id).apply();
        fragment.notifications.get(fragment.notifications.size() - 1).id = id;

        // Notify the adapter about the change
        fragment.adapter.notifyItemInserted(fragment.notifications.size() - 1);

        // Save notifications
        fragment.saveNotifications();

        // Schedule the alarm to trigger the notification
        String channelId = "all_notifications"; // Channel ID for all notifications

        // Create notification channel for Android Oreo and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel(channelId, "All Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel for all notifications");
            NotificationManager notificationManager = fragment.requireContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create the alarm intent
        Intent alarmIntent = new Intent(fragment.requireContext(), NotificationReceiver.class);
        alarmIntent.putExtra("title", title);
        alarmIntent.putExtra("channelId", channelId);
        // The new item's id is the PendingIntent request code, so each reminder has its own alarm.
        alarmIntent.putExtra("notificationPosition", id);

        // Convert date and time to milliseconds
        PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.requireContext(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Parses the date and time joined by one space, such as "yyyy-MM-dd" + " " + "hh:mm a".
        // English is used throughout, as in the time picker, so any app language parses back.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        try {
            // On ParseException no alarm is set, but the item stays saved and the dialog still
            // closes.
            Date date = dateTimeFormat.parse(selectedDateCopy + " " + time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Set the alarm using AlarmManager
            AlarmManager alarmManager = (AlarmManager) fragment.requireContext().getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC_WAKEUP fires at wall-clock time even while the device sleeps. A time already
                // past fires straight away.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Dismiss the dialog
        dialog.dismiss();
    }
    public static final class NotificationItem {
        public String title;
        public String time;
        public String date;
        /** The reminder's alarm request code, handed back by NotificationReceiver when it fires. */
        public int id;

        public NotificationItem(String title, String time, String date) {
            this.title = title;
            this.time = time;
            this.date = date;
        }
    }
    /**
     * From Android 12, exact alarms need the user's grant. Without it the settings screen opens
     * instead of the dialog, and the user must tap add again after granting.
     */
    public static void scheduleReminder(NotificationsFragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = fragment.requireContext().getSystemService(AlarmManager.class);
            if (!alarmManager.canScheduleExactAlarms()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    fragment.startActivity(intent);
                }
            } else {
                fragment.showAddDialog();
            }
        } else {
            fragment.showAddDialog();
        }
    }

}
