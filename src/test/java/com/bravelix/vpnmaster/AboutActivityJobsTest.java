/*
 * Walks from the main activity's drawer to the about screen and checks the version text shown
 * there. It then checks that the privacy button starts a view intent for the policy page, and that
 * the back icon finishes the screen. Robolectric records started intents rather than launching
 * them, so each one is read back and checked, or used to build the next activity.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityJobsTest {

    @Test
    public void versionPrivacyLinkAndBack() {
        // Called before any activity is built.
        Jobs.provider();
        Activity_mycontact_Main main = Robolectric.buildActivity(Activity_mycontact_Main.class).setup().get();
        ((ViewGroup) main.findCachedViewById(R.id.main_drawer)).getChildAt(4).performClick();
        // Clicking the fifth drawer child starts the about screen, and its recorded intent is used
        // to build that activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("9.8", about.txtVersion.getText().toString());
        about.btnPrivacy.performClick();
        // The privacy button starts an ACTION_VIEW intent whose data is the policy page.
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://vendor.example/privacypolicy.html", link.getDataString());
        // The back icon finishes the activity rather than starting another one.
        about.findViewById(R.id.ic_back).performClick();
        assertTrue(about.isFinishing());
    }
}
