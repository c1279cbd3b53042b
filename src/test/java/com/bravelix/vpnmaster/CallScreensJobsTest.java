/*
 * Checks the per-number call history screen, the call-result screen and its popup against call-log
 * rows written into the ContactsProvider. Every test starts from the three calls that setUp
 * inserts. The history test filters those calls by number, and the call-result test reads the
 * newest one. Permissions are granted or withheld, and intent handlers are registered, so that
 * each click's started intent, toast or finish can be asserted.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.*;
import android.content.pm.*;
import android.provider.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import device.providers.ContactsProvider;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Issue 8, jobs 3 and 4: one number's call history, the call-result screen and its popup. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensJobsTest {
    /**
     * This is kept so tearDown can shut down the provider that setUp created for the test.
     */
    private ContactsProvider provider;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        // Dates are in milliseconds and durations in seconds. The 777 call has the largest date,
        // so it is the newest. 555 has two calls, one incoming and one missed.
        call("555", 1_000_000L, 60, CallLog.Calls.INCOMING_TYPE, "Ann");
        call("555", 2_000_000L, 0, CallLog.Calls.MISSED_TYPE, "Ann");
        call("777", 3_000_000L, 30, CallLog.Calls.OUTGOING_TYPE, null);
    }

    @After
    public void tearDown() {
        provider.shutdown();
    }

    /**
     * Inserts one call-log row through the app's resolver. The name may be null, as it is for 777.
     */
    private void call(String number, long date, int duration, int type, String name) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.CACHED_NAME, name);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /** Installs an app that handles this intent. */
    public static void installApp(android.content.Context app, Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "other";
        handler.activityInfo.name = "other.App";
        // The handler is registered with the shadow package manager, so resolving an equal intent
        // finds an activity in package other. With checkActivities on, only intents registered
        // this way can be started.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Returns the resource id the row's call-icon drawable was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.callbtn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void historyShowsOneNumbersCallsAndItsButtonsWork() {
        Intent open = new Intent(app, ViewhistorydataActivity.class).putExtra("number", "555").putExtra("name", "Ann");
        ViewhistorydataActivity screen = Robolectric.buildActivity(ViewhistorydataActivity.class, open).setup().get();
        assertEquals("Ann", text(screen.getWindow().getDecorView(), R.id.tvname));
        assertEquals("555", text(screen.getWindow().getDecorView(), R.id.tvnumber));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Measuring and laying out the list makes the RecyclerView bind its rows as children.
        // Without this, getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only the two 555 calls are listed. The newer missed call (date 2_000_000) comes before
        // the incoming one (date 1_000_000).
        assertEquals(2, list.getChildCount());
        assertEquals("MISSED", text(list.getChildAt(0), R.id.call_type));
        assertEquals(R.drawable.ic_misscall_new, icon(list.getChildAt(0)));
        assertEquals(R.drawable.ic_incoming_new, icon(list.getChildAt(1)));
        // The incoming call's date, 1_000_000 ms, is about 16.7 minutes after the epoch, so its
        // formatted date is the epoch's day.
        assertTrue(text(list.getChildAt(1), R.id.call_date).startsWith("01/01/1970"));

        // CALL_PHONE is granted first so the call button starts ACTION_CALL at once rather than
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.llcall).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:555", call.getAction() + " " + call.getDataString());
        // With no messaging app a tap opens nothing.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.llmsg).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        installApp(app, new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("sms:555")));
        screen.findViewById(R.id.llmsg).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " sms:555", sms.getAction() + " " + sms.getDataString());

        // No handler is registered for the video intent yet, so the screen shows a toast instead
        // of starting anything.
        screen.findViewById(R.id.ic_video).performClick();
        assertEquals("No Videocall App Found", ShadowToast.getTextOfLatestToast());
        // The handler matches ACTION_VIEW with the bare number as its URI, which is the intent the
        // video button must send.
        installApp(app, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("555")));
        screen.findViewById(R.id.ic_video).performClick();
        assertEquals("555", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.ivback).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callResultFillsTheLastCallAndItsButtonsWork() {
        // READ_CALL_LOG lets CallActivity read the newest call, and the 200 ms idle lets its load
        // post its results.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, new Intent(app, CallActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("777", screen.callNumber.getText().toString());
        // The expected end time is the call's start plus its duration: 3_000_000 ms plus 30 s is
        // 3_030_000 ms, formatted as hh:mm a.
        assertEquals(new java.text.SimpleDateFormat("hh:mm a").format(new java.util.Date(3_030_000L)), screen.callResultEndTime.getText().toString());

        screen.phonesIcon.performClick();
        // Without CALL_PHONE the phone icon asks for the permission, and Robolectric records that
        // request as an ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.phonesIcon.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // Once the permission is granted, the icon opens the dialer with an empty tel: URI rather
        // than calling 777.
        assertEquals(Intent.ACTION_DIAL + " tel:", dial.getAction() + " " + dial.getDataString());
        screen.contactIcon.performClick();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, shadowOf(screen).getNextStartedActivity().getData());
        screen.messagesIcon.performClick();
        assertEquals("vnd.android-dir/mms-sms", shadowOf(screen).getNextStartedActivity().getType());
        screen.closeIcon.performClick();
        assertTrue(screen.isFinishing());

        // The popup is built on its own, with no intent, and its OK button only has to finish it.
        Con_PopUpActivity popup = Robolectric.buildActivity(Con_PopUpActivity.class).setup().get();
        popup.findViewById(R.id.btn_ok).performClick();
        assertTrue(popup.isFinishing());
    }

    /** Issue 26: closing the call-result screen destroys it and the app keeps running. */
    @Test
    public void callResultIsDestroyedWithoutEndingTheApp() {
        // setup followed by destroy runs the full lifecycle. The assertion is reached only if
        // onDestroy returns without throwing.
        assertTrue(Robolectric.buildActivity(CallActivity.class).setup().destroy().get().isDestroyed());
    }
}
