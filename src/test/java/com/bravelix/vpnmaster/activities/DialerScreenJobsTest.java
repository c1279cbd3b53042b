/*
 * Exercises the dialer screen against two contacts inserted in setUp: Ann with 111, and Bob with
 * 222 and 233. Key presses build the typed number and the list filters by it. Row and pad call
 * buttons start calls once CALL_PHONE is granted, a touch on the list hides the pad, and the back
 * item finishes the screen. The settle helper waits until the list's adapter holds an expected
 * number of rows, then lays the list out so getChildAt returns rows.
 */
package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.*;
import android.provider.ContactsContract;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.model.*;
import com.bravelix.vpnmaster.R;
import device.providers.ContactsProvider;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** Issue 8, job 1: the dialer as the main screen's dial-pad item opens it. */
@RunWith(RobolectricTestRunner.class)
public class DialerScreenJobsTest {
    private ContactsProvider provider;

    @Before
    public void setUp() {
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContactsHelper helper = new ContactsHelper(RuntimeEnvironment.getApplication());
        helper.insertContact(contact("Ann", "111"));
        helper.insertContact(contact("Bob", "222", "233"));
    }

    @After
    public void tearDown() {
        provider.shutdown();
    }

    /**
     * Builds a contact with one type-2 phone entry per number and an empty organization; with no
     * numbers, the phone list is empty. It is package-visible so other tests can reuse it.
     */
    static Contact contact(String first, String... numbers) {
        ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
        for (String number : numbers) phones.add(new PhoneNumberEntry(number, 2, "", number));
        return new Contact(false, 0, "", first, "", "", "", "", "", phones, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "", 0, 0, "", null, "", new ArrayList<>(), new OrganizationEntry("", ""), new ArrayList<>(),
                new ArrayList<>(), "");
    }

    /**
     * Sleeps 10 ms and runs the main looper until the adapter exists and holds the given number of
     * rows, for at most 300 rounds (about three seconds). It then asserts the count, so a timeout
     * fails here. Measuring and laying out at 1080x1920 creates the child views that row reads.
     */
    private static void settle(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() != rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the text of the view with the given id in the i-th laid-out row.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void dialerTypesFiltersCallsAndCloses() throws Exception {
        DialerScreen screen = Robolectric.buildActivity(DialerScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), DialerScreen.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcvDialerData);
        settle(list, 2);
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_star, R.id.button_hash, R.id.button_plus};
        for (int key : keys) screen.findViewById(key).performClick();
        // Each key appends its character in the order pressed, including *, # and +.
        assertEquals("0123456789*#+", screen.phoneNumberDisplay.getText().toString());
        screen.phoneNumberDisplay.setText("");
        settle(list, 2);
        // After the display is cleared both rows return. Typing "2" then leaves only Bob.
        screen.findViewById(R.id.button_2).performClick();
        settle(list, 1);
        assertEquals("Bob", row(list, 0, R.id.tv_dialer_name));
        // "22", back to "2", then "23": Bob's 233 matches though "22" narrowed him to 222.
        for (int key : new int[] {R.id.button_2, R.id.button_delete, R.id.button_3}) screen.findViewById(key).performClick();
        settle(list, 1);
        // The row shows 233, the number of Bob's that matches what was typed.
        assertEquals("233", row(list, 0, R.id.tv_dialer_number));
        // The two deletes remove "3" and "2", so the display is empty and both rows return.
        screen.findViewById(R.id.button_delete).performClick();
        screen.findViewById(R.id.button_delete).performClick();
        assertEquals("", screen.phoneNumberDisplay.getText().toString());
        settle(list, 2);

        // Bob's row shows 222 and calls it once CALL_PHONE is granted.
        assertEquals("222", row(list, 1, R.id.tv_dialer_number));
        list.getChildAt(1).findViewById(R.id.img_call).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission request is answered with code 1001. After the grant the screen calls 222,
        // so the row's number is kept across the request.
        screen.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:222", call.getDataString());

        // With the permission already held, the pad's call button calls the typed 9 at once. A
        // later grant result also starts a call to 9.
        screen.findViewById(R.id.button_9).performClick();
        screen.findViewById(R.id.button_call).performClick();
        assertEquals("tel:9", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:9", shadowOf(screen).getNextStartedActivity().getDataString());

        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // After a touch on the list and one second of looper time, the pad is hidden and the
        // dialer icon is shown. Clicking the icon reverses this.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.dialerTable.getVisibility());
        assertEquals(View.VISIBLE, screen.getDialerIcon().getVisibility());
        screen.getDialerIcon().performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.dialerTable.getVisibility());
        assertEquals(View.GONE, screen.getDialerIcon().getVisibility());

        ArrayList<View> back = new ArrayList<>();
        // The toolbar's back button is found by its content description, which equals the back
        // string.
        screen.findViewById(R.id.dialer_toolbar).findViewsWithText(back, screen.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A contact with no number shows in the dialer; its call button calls nothing. */
    @Test
    public void callButtonOfAContactWithoutNumber() throws Exception {
        new ContactsHelper(RuntimeEnvironment.getApplication()).insertContact(contact("Cy"));
        DialerScreen screen = Robolectric.buildActivity(DialerScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcvDialerData);
        settle(list, 3);
        // Rows are scanned by name because Cy's position in the list is not fixed here.
        for (int i = 0; i < 3; i++) {
            if (row(list, i, R.id.tv_dialer_name).equals("Cy")) list.getChildAt(i).findViewById(R.id.img_call).performClick();
        }
        // Nothing is started, not even a permission request.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Issue 26: "Bo" matches as well as "Bob", whose name holds hers. */
    @Test
    public void aNameInsideAnothersStillMatches() throws Exception {
        new ContactsHelper(RuntimeEnvironment.getApplication()).insertContact(contact("Bo", "244"));
        DialerScreen screen = Robolectric.buildActivity(DialerScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcvDialerData);
        settle(list, 3);
        screen.findViewById(R.id.button_2).performClick();
        settle(list, 2);
        // Typing "2" leaves Bob and Bo, with Bo second.
        assertEquals("Bo", row(list, 1, R.id.tv_dialer_name));
    }
}
