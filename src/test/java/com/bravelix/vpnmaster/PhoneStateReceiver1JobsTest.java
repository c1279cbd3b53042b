/*
 * Sends PHONE_STATE broadcasts through the application so the registered receivers handle them,
 * then checks that each call starts exactly one after-call screen carrying its number, its call
 * type and start and end times. state sends a single broadcast and drains the main looper; call
 * replays a call's states, ends it with two IDLEs and checks the one screen. A caller-id popup is
 * installed on the screening service first, and it must be detached once the call goes idle.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.callerid.CallerIdPopup;
import com.bravelix.vpnmaster.start.SimpleCallScreeningService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PHONE_STATE broadcasts, as the system sends them, end each call in the after-call screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiver1JobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Draining the looper after each broadcast lets any work the receiver posts finish before the
     * next state arrives.
     */
    private void state(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent call(String number, String... states) {
        for (String s : states) state(s, number);
        // The second IDLE must not start another screen; the null check below catches a duplicate.
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNull("one screen per call", shadowOf(app).getNextStartedActivity());
        assertEquals(NewCallActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(number, shown.getStringExtra("mobile_number"));
        // The defaults differ (0 and -1), so if both extras were missing the check would read 0 <=
        // -1 and fail.
        assertTrue(shown.getLongExtra("StartTime", 0) <= shown.getLongExtra("EndTime", -1));
        return shown;
    }

    @Test
    public void everyCallEndsInTheAfterCallScreenWithItsType() {
        CallerIdPopup popup = new CallerIdPopup(app, "555", "", "0");
        SimpleCallScreeningService.callerIdPopup = popup;
        assertNotNull(popup.layoutView.getParent());
        Intent first = call("555", TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertNull("the popup is gone at idle", popup.layoutView.getParent());
        assertEquals(app.getString(R.string.incoming), first.getStringExtra("CallType"));
        // Ringing then idle with no off-hook is missed; off-hook alone is outgoing; repeating 555
        // checks that state resets between calls.
        assertEquals(app.getString(R.string.missed_call), call("666", TelephonyManager.EXTRA_STATE_RINGING).getStringExtra("CallType"));
        assertEquals(app.getString(R.string.outgoing), call("777", TelephonyManager.EXTRA_STATE_OFFHOOK).getStringExtra("CallType"));
        assertEquals(app.getString(R.string.incoming), call("555", TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK).getStringExtra("CallType"));
    }
}
