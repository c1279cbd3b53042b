/*
 * Drives the after-call screen NewCallActivity through intents that carry a mobile_number extra.
 * Call-log and contact rows are written straight into the ContactsProvider. Helpers insert raw
 * contacts with name and phone data rows, insert calls, and open the activity, then idle the main
 * looper for 200 ms so its loads finish. Tests switch pager pages by selecting tabs and find each
 * page's fragment by the pager adapter's tag. They then check names, durations, call types,
 * started intents, quick-reply SMS intents, reminder alarms and notifications.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.provider.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.CalendarDateChangeListener;
import app.contacts.ui.NotificationsFragment;
import app.contacts.ui.QuickReplyFragment;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.SplashActivity;
import device.providers.ContactsProvider;

import java.time.Duration;
import java.util.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The after-call screen as PhoneStateReceiver1 opens it, on rows in the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCallActivityJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContactsProvider provider;
    /**
     * The locale is saved before each test so tearDown can undo the Locale.setDefault calls made
     * by addReminder.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        // Both read permissions are granted so the screen can look up the call and the contact
        // name.
        shadowOf(app).grantPermissions("android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS");
        contact(provider, "Ann Lee", "555");
        contact(provider, "Bob Ray", "666");
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static ContentValues row(String... kv) {
        ContentValues values = new ContentValues();
        // Arguments pair up as key then value, and every value is stored as a String, so numbers
        // such as dates are passed as text.
        for (int i = 0; i < kv.length; i += 2) values.put(kv[i], kv[i + 1]);
        return values;
    }

    /** A contact with one number in the provider stand-in. */
    public static void contact(ContactsProvider provider, String name, String number) {
        // The raw contact row goes in first, because the id in its returned URI is what links the
        // name and phone data rows to it.
        String raw = provider.insert(ContactsContract.RawContacts.CONTENT_URI, row("account_name", null)).getLastPathSegment();
        provider.insert(ContactsContract.Data.CONTENT_URI, row("raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/name", "data1", name));
        provider.insert(ContactsContract.Data.CONTENT_URI, row("raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/phone_v2", "data1", number));
    }

    private Intent call(String number, long date, int duration, int type) {
        // The type follows CallLog.Calls: 1 is incoming, 2 outgoing and 3 missed.
        provider.insert(CallLog.Calls.CONTENT_URI, row("number", number, "date", "" + date, "duration", "" + duration, "type", "" + type));
        return new Intent(app, NewCallActivity.class).putExtra("mobile_number", number);
    }

    private String started() {
        // Returns the class name of the next activity started through the app, and throws a
        // NullPointerException when none was started.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(NewCallActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper's clock by 200 ms, which runs delayed posts as well as pending
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static Fragment page(NewCallActivity a, int i) {
        a.getTabLayout().getTabAt(i).select();
        idle();
        assertEquals(i, a.getViewPager().getCurrentItem());
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so the page can be found without the adapter. The assertion above first
        // confirms that the tab actually moved the pager.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.wsfw_viewpager + ":" + i);
    }

    private static ActivityController<NewCallActivity> open(Intent intent) {
        ActivityController<NewCallActivity> c = Robolectric.buildActivity(NewCallActivity.class, intent).setup();
        idle();
        return c;
    }

    private NewCallActivity open() {
        // The default call is to 555 (Ann Lee), incoming, 125 s long, at 1_000_000 ms.
        return open(call("555", 1_000_000L, 125, 1)).get();
    }

    @Test
    public void showsTheNewestCallAndThenTheNextCallsContact() {
        // An older outgoing call to 777 goes in first, so the screen must show 555's call and not
        // the 777 one.
        call("777", 500L, 1, 2);
        ActivityController<NewCallActivity> c = open(call("555", 1_000_000L, 125, 1));
        NewCallActivity a = c.get();
        assertEquals("Ann Lee", text(a, R.id.privatenumber));
        // 125 s shows as minutes and seconds, 02:05; later, 61 s shows as 01:01.
        assertEquals("02:05", text(a, R.id.txt_duration));
        assertEquals(app.getString(R.string.incoming), text(a, R.id.ic_type));
        assertEquals(new java.text.SimpleDateFormat("hh:mm a").format(new java.util.Date(1_000_000L)), text(a, R.id.current_times));
        // newIntent on the live screen replaces its call: 666 is missed (type 3) and belongs to
        // Bob Ray.
        c.newIntent(call("666", 2_000_000L, 61, 3));
        idle();
        assertEquals("Bob Ray", text(a, R.id.privatenumber));
        assertEquals("01:01", text(a, R.id.txt_duration));
        assertEquals(app.getString(R.string.missed_call), text(a, R.id.ic_type));
        // 999 has no contact, so the number itself is shown in the name field.
        c.newIntent(call("999", 3_000_000L, 0, 2));
        idle();
        assertEquals("999", text(a, R.id.privatenumber));
    }

    /** Issue 26: a rotation recreates the screen and the app keeps running. */
    @Test
    public void rotationRecreatesTheScreen() {
        ActivityController<NewCallActivity> c = open(call("555", 1_000_000L, 125, 1));
        // recreate destroys the activity and builds a new one, so c.get() is read again
        // afterwards.
        c.recreate();
        idle();
        assertEquals("Ann Lee", text(c.get(), R.id.privatenumber));
    }

    /** Issue 18: an outgoing call's broadcasts hand no number; the screen, its call button and its history take the newest call's. */
    @Test
    public void outgoingCallUsesTheNewestCallsNumber() {
        call("888", 1_000_000L, 5, 2);
        for (String state : new String[]{android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK, android.telephony.TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
        }
        // After both broadcasts the app has started the after-call screen, and the intent it
        // recorded is used to open it here.
        NewCallActivity a = open(shadowOf(app).getNextStartedActivity()).get();
        assertEquals("888", text(a, R.id.privatenumber));
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        a.findViewById(R.id.ic_call).performClick();
        assertEquals("tel:888", shadowOf(app).getNextStartedActivity().getDataString());
        // Page 3's call-history entry passes the same number in its number extra.
        page(a, 3).getView().findViewById(R.id.menu_call_history).performClick();
        assertEquals("888", shadowOf(app).getNextStartedActivity().getStringExtra("number"));
    }

    /** Issue 10: the banner's load ends in no fill and hides the shimmer; issue 19: and the banner strip. */
    @Test
    public void bannerNoFillHidesTheShimmer() {
        NewCallActivity a = open();
        assertEquals(android.view.View.GONE, a.findViewById(R.id.shimmer_container_native).getVisibility());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.rl_banner).getVisibility());
        // The empty banner slot leaves the pages their room.
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // More than 1000 of the 1920 px go to the pager, so the hidden banner strip takes no fixed
        // space.
        assertTrue(a.getViewPager().getHeight() > 1000);
    }

    @Test
    public void tabsButtonsAndCallFragmentEntries() {
        NewCallActivity a = open();
        // Pages are visited in the order 1, 2, 3 and then 0, so CallFragment is the page showing
        // when its buttons are clicked.
        assertTrue(page(a, 1) instanceof QuickReplyFragment);
        assertTrue(page(a, 2) instanceof NotificationsFragment);
        assertEquals("FourthTabFragment", page(a, 3).getClass().getSimpleName());
        Fragment calls = page(a, 0);
        assertTrue(calls instanceof CallFragment);
        calls.getView().findViewById(R.id.send_message).performClick();
        assertEquals(Activity_mycontact_Main.class.getName(), started());
        // send_message sets the static flag that makes Main open on its call-log page, and
        // view_contacts clears it again.
        assertTrue(NewCallActivity.selectSecondTab);
        calls.getView().findViewById(R.id.view_contacts).performClick();
        assertEquals("viewcontact", shadowOf(app).getNextStartedActivity().getStringExtra("view_contacts"));
        assertFalse(NewCallActivity.selectSecondTab);
        calls.getView().findViewById(R.id.view_contact_create).performClick();
        assertEquals(Activity_mycontact_Edit.class.getName(), started());

        a.findViewById(R.id.iv_one).performClick();
        assertEquals(SplashActivity.class.getName(), started());
        a.findViewById(R.id.ic_call).performClick();
        // Without CALL_PHONE, ic_call asks for the permission with the activity's
        // directCallRequestCode and starts nothing.
        assertEquals(a.directCallRequestCode, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        a.findViewById(R.id.ic_call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // Once the permission is granted, the call goes straight out as ACTION_CALL to 555, the
        // number the screen was opened for.
        assertEquals(Intent.ACTION_CALL + " tel:555", dial.getAction() + " " + dial.getData());
        a.findViewById(R.id.call_result_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void quickRepliesGoOutAsSms() {
        NewCallActivity a = open();
        Fragment replies = page(a, 1);
        ((EditText) replies.getView().findViewById(R.id.edittxt)).setText("See you at 5");
        // send_one through send_three send fixed texts, and send_five sends whatever is typed into
        // edittxt.
        int[] buttons = {R.id.send_one, R.id.send_two, R.id.send_three, R.id.send_five};
        // With no messaging app (a tablet) a tap opens nothing and the screen stays.
        shadowOf(app).checkActivities(true);
        replies.getView().findViewById(R.id.send_one).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The handler is registered for SENDTO on a bare smsto: URI, which every reply uses. The
        // reply text travels in the sms_body extra.
        CallScreensJobsTest.installApp(app, new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")));
        String[] texts = {"Sorry, i can\u2019t talk right now", "Can I call you later", "I\u2019m on my way", "See you at 5"};
        for (int i = 0; i < buttons.length; i++) {
            replies.getView().findViewById(buttons[i]).performClick();
            Intent sms = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO + " smsto: " + texts[i], sms.getAction() + " " + sms.getData() + " " + sms.getStringExtra("sms_body"));
        }
    }

    private static void addReminder(NotificationsFragment f, String language, String title, int day, int hour) {
        // The default locale is switched before the dialog opens, so the dialog and the time
        // picker run in that language.
        Locale.setDefault(new Locale(language));
        f.getView().findViewById(R.id.add_notification).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reminder_title)).setText(title);
        // The calendar listener is called directly with month 0 and the given day, standing in for
        // a date tap on the CalendarView.
        new CalendarDateChangeListener(f).onSelectedDayChange((CalendarView) dialog.findViewById(R.id.reminderCalenderView), 2030, 0, day);
        dialog.findViewById(R.id.tvSelectedTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time to hour:30 and confirms with the picker's positive button. The idle that
        // follows lets the picked time reach the dialog before saving.
        picker.updateTime(hour, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog.findViewById(R.id.tvSave).performClick();
        idle();
    }

    @Test
    public void remindersAlarmInEveryLanguageAndLeaveWhenTheyFireOrAreDeleted() throws Exception {
        NewCallActivity a = open();
        NotificationsFragment f = (NotificationsFragment) page(a, 2);
        // When exact alarms are not allowed, the add button opens the exact-alarm settings screen
        // instead of the dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        f.getView().findViewById(R.id.add_notification).performClick();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).getNextStartedActivity().getAction());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        f.getView().findViewById(R.id.add_notification).performClick();
        android.app.Dialog empty = ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.tvSave).performClick();
        // Saving with no title sets an error on the title field.
        assertEquals("Please enter a title", ((EditText) empty.findViewById(R.id.reminder_title)).getError().toString());

        String[] languages = {"en", "ar", "fr", "hi"};
        for (int i = 0; i < languages.length; i++) {
            // Reminder i is saved in language i, on day i+1 at hour 9+4i. For example, the fourth,
            // in Hindi, is on day 4 at 21:30.
            addReminder(f, languages[i], "R" + i, i + 1, 9 + i * 4);
        }
        assertEquals(4, ((RecyclerView) f.getView().findViewById(R.id.fragment_list_notification)).getAdapter().getItemCount());
        // Reminders are kept as JSON text in notifications_prefs, so the title R3 appears in
        // quotes.
        assertTrue(app.getSharedPreferences("notifications_prefs", 0).getString("key_notifications", "").contains("\"R3\""));
        List<ShadowAlarmManager.ScheduledAlarm> set = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(4, set.size());
        for (int i = 0; i < 4; i++) {
            // Each alarm must fire at the instant built from the same fields in the default time
            // zone, whichever locale the reminder was entered in.
            long at = new GregorianCalendar(2030, 0, i + 1, 9 + i * 4, 30).getTimeInMillis();
            assertTrue(languages[i], set.stream().anyMatch(s -> s.getTriggerAtMs() == at));
        }
        for (String fire : new String[]{"R0", "R1", "R2"}) {
            if (fire.equals("R2")) page(a, 0); // the reminders page is closed when this one fires
            // Finds the alarm whose saved intent carries this title and sends its PendingIntent,
            // as if the alarm had fired. The reminders page is then reopened to check that the
            // entry is gone.
            set.stream().filter(s -> fire.equals(shadowOf(s.operation).getSavedIntent().getStringExtra("title"))).findFirst().get().operation.send();
            idle();
            assertTrue(((NotificationsFragment) page(a, 2)).notifications.stream().noneMatch(n -> n.title.equals(fire)));
        }
        // Size and title are joined into one string: one reminder is left, and it is R3.
        assertEquals("1R3", f.notifications.size() + f.notifications.get(0).title);
        // Deleting R3 cancels its alarm.
        RecyclerView list = f.getView().findViewById(R.id.fragment_list_notification);
        // Laying out the list binds row 0, so its delete button exists.
        Jobs.layout(list);
        list.getChildAt(0).findViewById(R.id.notification_delete).performClick();
        assertTrue(f.notifications.isEmpty());
        // Deleting R3 must also cancel its alarm, so no scheduled alarm's intent may still carry
        // that title.
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream().noneMatch(s -> "R3".equals(shadowOf(s.operation).getSavedIntent().getStringExtra("title"))));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The first notification posted during the test must open Main when tapped.
        assertEquals(Activity_mycontact_Main.class.getName(), shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
