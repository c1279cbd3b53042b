/*
 * Tests the caller-ID popup that SimpleCallScreeningService shows for a screened call. setUp seeds
 * one contact with number +555, grants contact and overlay permission, and creates the service.
 * ring() returns whatever popup the service stored in its static field. The tests check the
 * popup's text, dragging, closing, swipe-dismissal and its removal when the phone goes idle.
 */
package app.callerid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.telecom.*;
import android.telephony.*;
import android.view.*;
import android.widget.*;

import com.bravelix.vpnmaster.NewCallActivityJobsTest;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.start.SimpleCallScreeningService;
import device.providers.ContactsProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** The call-screening callback shows the caller-ID popup; it moves, closes, and goes at the end of the call. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdPopupJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SimpleCallScreeningService service;

    @Before
    public void setUp() {
        // The provider is registered under the Contacts authority, so the service's number lookup
        // finds the seeded contact.
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        NewCallActivityJobsTest.contact(provider, "Ann Lee", "+555");
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        ShadowSettings.setCanDrawOverlays(true);
        service = Robolectric.buildService(SimpleCallScreeningService.class).create().get();
    }

    private CallerIdPopup ring(String handle, int direction) {
        // The static popup is cleared first, so a null return means this ring showed nothing, not
        // that an older popup was left over.
        SimpleCallScreeningService.callerIdPopup = null;
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.parse(handle)).setCallDirection(direction).build());
        shadowOf(Looper.getMainLooper()).idle();
        return SimpleCallScreeningService.callerIdPopup;
    }

    private static String text(CallerIdPopup popup, int id) {
        return ((TextView) popup.layoutView.findViewById(id)).getText().toString();
    }

    private static void touch(CallerIdPopup popup, int action, float x, float y) {
        popup.layoutView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void incomingCallShowsTheCallerWhoCanBeDraggedClosedOrSwiped() {
        // The handle's %2B decodes to "+", giving +555, which matches the seeded contact.
        CallerIdPopup popup = ring("tel:%2B555", Call.Details.DIRECTION_INCOMING);
        assertNotNull(popup.layoutView.getParent());
        assertEquals("Ann Lee", text(popup, R.id.contactName));
        assertEquals("A", text(popup, R.id.tvFirstLetter));
        touch(popup, MotionEvent.ACTION_DOWN, 100, 100);
        touch(popup, MotionEvent.ACTION_MOVE, 100, 160);
        // Dragging from y 100 to y 160 moves the window 60 pixels down, and x stays 0.
        assertEquals(60, popup.layoutParams.y);
        assertEquals(0, popup.layoutParams.x);
        popup.layoutView.findViewById(R.id.actionClose).performClick();
        // Close removes the popup's view from the window.
        assertNull(popup.layoutView.getParent());
        popup = ring("tel:999", Call.Details.DIRECTION_INCOMING);
        touch(popup, MotionEvent.ACTION_DOWN, 100, 100);
        // A horizontal drag of the popup's full width exceeds half its width, which triggers the
        // delayed dismissal.
        touch(popup, MotionEvent.ACTION_MOVE, 100 + popup.layoutView.getWidth(), 100);
        assertNotNull("a swipe past half the width closes it a moment later", popup.layoutView.getParent());
        // The view is detached only after the looper advances 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(popup.layoutView.getParent());
    }

    @Test
    public void unknownCallerAndTheEndOfTheCall() {
        CallerIdPopup popup = ring("tel:999", Call.Details.DIRECTION_INCOMING);
        // A number with no contact shows "Unknown Number" as the name, with the raw number below
        // it.
        assertEquals("Unknown Number", text(popup, R.id.contactName));
        assertEquals("999", text(popup, R.id.contactNumber));
        // A phone-state broadcast with state IDLE ends the call, and the popup is removed.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup.layoutView.getParent());
        assertNull("no popup for an outgoing call", ring("tel:555", Call.Details.DIRECTION_OUTGOING));
        ShadowSettings.setCanDrawOverlays(false);
        assertNull("none without the overlay permission", ring("tel:555", Call.Details.DIRECTION_INCOMING));
    }
}
