package com.bravelix.vpnmaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ads.LanguagePrefs;

import com.bravelix.vpnmaster.FirstIntro_Activity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.SecondIntro_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher intent opens SplashActivity; its app-open ad fails (none shown) and it goes to the language screen. */
    @Test
    public void firstStartThroughLauncherOpensLanguageScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertEquals(LanguageScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(SplashActivity.splashAd);
        assertFalse(new LanguagePrefs(app).sharedPreferences.getBoolean("start", false));
    }

    /** Each onboarding flag, once stored, moves the start on to the next step, then to the main screen. */
    @Test
    public void flagsRouteThroughOnboarding() {
        LanguagePrefs prefs = new LanguagePrefs(app);
        prefs.editor.putBoolean("first_language", true).apply();
        assertEquals(FirstIntro_Activity.class, SplashActivity.nextScreen(prefs));
        prefs.editor.putBoolean("show_intro_one", true).apply();
        assertEquals(SecondIntro_Activity.class, SplashActivity.nextScreen(prefs));
        prefs.editor.putBoolean("show_intro_two", true).apply();
        assertEquals(Activity_PermissionScreen.class, SplashActivity.nextScreen(prefs));
        prefs.setPermissionsCompleted(true);
        assertEquals(Activity_mycontact_Main.class, SplashActivity.nextScreen(prefs));
    }

    /** Without the call-screening role to ask for, the default-screen step goes on to the main screen. */
    @Test
    public void defaultScreenGoesOnToMain() {
        Activity_Permission_DefaultScreen screen = Robolectric.buildActivity(Activity_Permission_DefaultScreen.class).setup().get();
        screen.findViewById(R.id.btn_set_default).performClick();
        assertEquals(Activity_mycontact_Main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
