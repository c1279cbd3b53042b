/*
 * Drives a fresh install through onboarding in Robolectric, from the launcher entry to the main
 * screen, then checks that a second launch goes straight to main. launch() builds the launcher
 * activity and idles past the splash delay; next() takes the activity a screen just started,
 * checks its class and builds it from that same intent. The steps must run in this order, since
 * each screen starts the next only after its own click or result.
 */
package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;

import com.bravelix.vpnmaster.FirstIntro_Activity;
import com.bravelix.vpnmaster.Jobs;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.SecondIntro_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's SplashActivity; its app-open ad fails (none shown) and it goes on after the delay. */
    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moving the main looper forward by SPLASH_DELAY fires the splash's delayed step, so a
        // started activity is recorded before launch returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertNull(SplashActivity.splashAd);
        return splash;
    }

    /** The screen that from started, opened with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This consumes the recorded start; if nothing was started it is null and the next line
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's views exist for the clicks that
        // follow.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A fresh install, in one run, each screen by its own button: policy, second intro, permissions, default app, language, main; the next start opens main. */
    @Test
    public void firstStartWalksEveryOnboardingScreenOnce() {
        Jobs.provider();
        FirstIntro_Activity policy = next(launch(), FirstIntro_Activity.class);
        policy.findViewById(R.id.txtcontinue).performClick();
        // With the policy box still unticked, continue must start nothing.
        assertNull(shadowOf(policy).getNextStartedActivity());
        policy.policyCheckBox.performClick();
        policy.findViewById(R.id.txtcontinue).performClick();
        SecondIntro_Activity intro = next(policy, SecondIntro_Activity.class);
        intro.findViewById(R.id.txtnext).performClick();
        Activity_PermissionScreen permissions = next(intro, Activity_PermissionScreen.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        permissions.findViewById(R.id.btnnext).performClick();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // The zero-filled array reads as PERMISSION_GRANTED for every asked permission, matching
        // the grant just made.
        permissions.onRequestPermissionsResult(1, asked, new int[asked.length]);
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay permission is granted before the settings screen's result comes back, so the
        // screen moves on.
        shadowOf(permissions).receiveResult(shadowOf(permissions).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Activity_Permission_DefaultScreen role = next(permissions, Activity_Permission_DefaultScreen.class);
        // The call-screening role is made available; the canceled result below still leads to the
        // language screen.
        shadowOf(role.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_CALL_SCREENING);
        role.findViewById(R.id.btn_set_default).performClick();
        shadowOf(role).receiveResult(shadowOf(role).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        LanguageScreen language = next(role, LanguageScreen.class);
        language.findViewById(R.id.languageSave).performClick();
        next(language, Activity_mycontact_Main.class);
        // A second launch after onboarding opens main directly.
        next(launch(), Activity_mycontact_Main.class);
    }
}
