package com.bravelix.vpnmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: ad slots of the history screen and the main drawer end in no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsJobsTest {
    @Before
    public void setUp() {
        Jobs.provider();
    }

    /** The history screen's native slot: shimmer hidden, the frame left empty as it was. */
    @Test
    public void historyNativeSlotHidesShimmerAndLeavesFrame() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewhistorydataActivity.class).putExtra("number", "555");
        ViewhistorydataActivity screen = Robolectric.buildActivity(ViewhistorydataActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.shimmer_container_native).getVisibility());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.fl_main_banner)).getChildCount());
    }

    /** The drawer's Settings item: the progress dialog shows, is dismissed, and Settings opens. */
    @Test
    public void settingsItemShowsProgressThenOpensSettings() {
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get();
        ((ViewGroup) main.findCachedViewById(R.id.main_drawer)).getChildAt(3).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(Activity_mycontact_Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
