/*
 * Walks the onboarding screens under Robolectric, one test per step: each builds a screen, clicks
 * views or feeds it permission results, then checks the next started activity, the saved
 * preference flags, toasts, dialogs and the locale. Every test reads the screens' writes back
 * through one LanguagePrefs over the shared Application, using the keys "first_language",
 * "show_intro_one", "show_intro_two" and "permissions_completed". Ads get no fill here, so the ad
 * checks only look for the fallback layout through shimmerHidden.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.LanguagePrefs;

import com.bravelix.vpnmaster.activities.Activity_IntroScreen;
import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;
import com.bravelix.vpnmaster.activities.Activity_Permission_DefaultScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.SplashActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import device.providers.ContactsProvider;

/** The onboarding jobs, each from the screen the app opens, with the ad slots' no-fill path. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    /**
     * The Robolectric application; the first test casts it to App, so the manifest's application
     * class must be App.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built over the same application the screens use, so what they save is visible here and what
     * is saved here is seen by them.
     */
    private final LanguagePrefs prefs = new LanguagePrefs(app);
    /**
     * Order matters: the intro test compares the requested array to this one as a list, and the
     * same array is fed back as a faked permission result.
     */
    private static final String[] INTRO_PERMS = {Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Each call pops one intent from the activity's started queue; if nothing was started the
     * queue gives null and getComponent fails the test.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The no-fill path: shimmer hidden; a native slot's frame stays empty. */
    private static boolean shimmerHidden(Activity a, boolean nativeSlot) {
        // Both ids must exist in the screen's layout; for a native slot the frame also has to hold
        // no children, meaning no ad view was inserted.
        return a.findViewById(R.id.shimmer_container_native).getVisibility() == View.GONE
                && (!nativeSlot || ((ViewGroup) a.findViewById(R.id.fl_main_banner)).getChildCount() == 0);
    }

    /** Job 1: every flag set and "fr" saved: the launcher opens the main screen, which is in French. */
    @Test
    public void startWithFlagsOpensMainInSavedLanguage() {
        // One provider instance backs both the contacts authority and, on the next line, the call
        // log authority, so the main screen's queries on either reach it.
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        // With the three seen flags, completed permissions and a saved language, the expected
        // route skips the language, intro and permission screens.
        prefs.editor.putBoolean("first_language", true).putBoolean("show_intro_one", true).putBoolean("show_intro_two", true).apply();
        prefs.setPermissionsCompleted(true);
        prefs.setLanguage("fr");
        ((App) app).onCreate();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The main looper is paused; advancing its clock by exactly the splash delay fires the
        // posted navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_mycontact_Main.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(Activity_mycontact_Main.class, next).setup().get();
        // Both the process default locale and the new activity's resource configuration are
        // checked, since either can be set without the other.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Job 2: each radio button checks itself alone and selects its code. */
    @Test
    public void eachLanguageButtonSelectsItsCode() {
        LanguageScreen screen = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        // Parallel arrays: index i pairs a button with its code, e.g. index 8 pairs rbFrench with
        // "fr"; English maps to "eng", not "en".
        int[] ids = {R.id.rbEnglish, R.id.rbSpanish, R.id.rbChinese, R.id.rbJapanese, R.id.rbAfrikaans, R.id.rbHindi, R.id.rbRussian, R.id.rbBengali, R.id.rbFrench, R.id.rbArabic, R.id.rbItalian};
        String[] codes = {"eng", "es", "zh", "ja", "af", "hi", "ru", "bn", "fr", "ar", "it"};
        for (int i = 0; i < ids.length; i++) {
            screen.findViewById(ids[i]).performClick();
            assertEquals(codes[i], screen.selectedLanguage);
            for (int id : ids) {
                // After each click only the clicked button may be checked; the message names the
                // code whose click broke exclusivity.
                assertEquals(codes[i], id == ids[i], ((RadioButton) screen.findViewById(id)).isChecked());
            }
        }
    }

    /** Job 2: the saved language is preselected and kept by Save; Save applies it and opens main; the toolbar closes. */
    @Test
    public void saveKeepsPreselectedLanguageAndOpensMain() {
        // Saved before the screen is built so its onCreate can preselect rbArabic.
        prefs.setLanguage("ar");
        LanguageScreen screen = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        assertTrue(((RadioButton) screen.findViewById(R.id.rbArabic)).isChecked());
        assertTrue(shimmerHidden(screen, true));
        screen.findViewById(R.id.languageSave).performClick();
        assertTrue(prefs.sharedPreferences.getBoolean("first_language", false));
        assertEquals("ar", prefs.getLanguage());
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals(Activity_mycontact_Main.class.getName(), started(screen));
        assertTrue(screen.isFinishing());

        // A fresh screen, because the first one is already finishing; the toolbar's navigation
        // button has no id, so it is found as the toolbar's ImageButton child.
        LanguageScreen other = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        Toolbar bar = other.findViewById(R.id.tl_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(other.isFinishing());
    }

    /** Job 3: the checkbox enables Continue; Continue refuses without it and goes on with it; the link opens a browser. */
    @Test
    public void policyGatesContinue() {
        FirstIntro_Activity intro = Robolectric.buildActivity(FirstIntro_Activity.class).setup().get();
        TextView cont = intro.findViewById(R.id.txtcontinue);
        assertFalse(cont.isEnabled());
        // performClick runs the listener even on a disabled view, so this checks that the listener
        // itself refuses and starts nothing.
        cont.performClick();
        assertEquals("Please accept the policy to continue.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        // The background reference is kept so the check below can prove that ticking the box swaps
        // the drawable.
        android.graphics.drawable.Drawable before = cont.getBackground();
        intro.policyCheckBox.setChecked(true);
        assertTrue(cont.isEnabled());
        assertTrue(before != cont.getBackground());
        Spanned text = (Spanned) ((TextView) intro.findViewById(R.id.tvPolicyText)).getText();
        // The first ClickableSpan in the policy text is invoked directly; it must start an
        // ACTION_VIEW intent.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(intro.policyText);
        assertEquals(Intent.ACTION_VIEW, shadowOf(intro).getNextStartedActivity().getAction());
        cont.performClick();
        assertTrue(prefs.sharedPreferences.getBoolean("show_intro_one", false));
        assertEquals(SecondIntro_Activity.class.getName(), started(intro));
    }

    /** Job 4: the banner fails to no fill and hides the shimmer; next goes to the permission screen. */
    @Test
    public void secondIntroGoesToPermissions() {
        SecondIntro_Activity intro = Robolectric.buildActivity(SecondIntro_Activity.class).setup().get();
        // Idling lets the banner's failure callback run before the shimmer is checked; false skips
        // the native-frame check because this slot is a banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shimmerHidden(intro, false));
        intro.findViewById(R.id.txtnext).performClick();
        assertTrue(prefs.sharedPreferences.getBoolean("show_intro_two", false));
        assertEquals(Activity_PermissionScreen.class.getName(), started(intro));
    }

    /** Job 5: three pages, next moves one, start asks the three permissions; a denial the system gives at once is not asked again. */
    @Test
    public void introPagerAsksPermissionsOnce() {
        Activity_IntroScreen intro = Robolectric.buildActivity(Activity_IntroScreen.class).setup().get();
        ViewPager pager = intro.getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        // Two taps from page 0 reach page 2, the last of the three, where the start text must
        // show.
        intro.findViewById(R.id.txt_next).performClick();
        intro.findViewById(R.id.txt_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.getStartText().getVisibility());
        intro.getStartText().performClick();
        assertEquals(123, shadowOf(intro).getLastRequestedPermission().requestCode);
        assertEquals(java.util.Arrays.asList(INTRO_PERMS), java.util.Arrays.asList(shadowOf(intro).getLastRequestedPermission().requestedPermissions));
        int d = PackageManager.PERMISSION_DENIED;
        Activity_IntroScreen denied = Robolectric.buildActivity(Activity_IntroScreen.class).setup().get();
        // All three denied, as the system answers at once; the screen must not request again, so
        // no request is recorded.
        denied.onRequestPermissionsResult(123, INTRO_PERMS, new int[]{d, d, d});
        assertNull(shadowOf(denied).getLastRequestedPermission());

        // Granted before the screen is built, so it moves straight on to the permission screen
        // without asking.
        shadowOf(app).grantPermissions(INTRO_PERMS);
        Activity_IntroScreen granted = Robolectric.buildActivity(Activity_IntroScreen.class).setup().get();
        assertEquals(Activity_PermissionScreen.class.getName(), started(granted));
    }

    /** Job 6: setup dialog, request, overlay settings, then completed and the default-app step. */
    @Test
    public void permissionsGrantedLeadToDefaultStep() {
        Activity_PermissionScreen screen = Robolectric.buildActivity(Activity_PermissionScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shimmerHidden(screen, true));
        // The setup dialog is shown when the screen opens; its continue button must close it.
        Dialog setup = ShadowDialog.getLatestDialog();
        assertTrue(setup.isShowing());
        setup.findViewById(R.id.btn_continue).performClick();
        assertFalse(setup.isShowing());
        screen.findViewById(R.id.btnnext).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so this reports every asked
        // permission as granted.
        screen.onRequestPermissionsResult(1, asked, new int[asked.length]);
        Intent overlay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // Set before the result is delivered, so the screen's overlay check passes and it marks
        // permissions completed.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);
        assertTrue(prefs.sharedPreferences.getBoolean("permissions_completed", false));
        assertEquals(Activity_Permission_DefaultScreen.class.getName(), started(screen));
        // The overlay request paused the ads; they resume half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(App.adsDisabled);
    }

    /** Job 6: a denial shows the toast when the rationale applies, else the dialog whose buttons open settings or close. */
    @Test
    public void permissionDenialPaths() {
        Activity_PermissionScreen screen = Robolectric.buildActivity(Activity_PermissionScreen.class).setup().get();
        // Read from the screen itself, so the denial covers exactly what it would ask for.
        String[] asked = screen.requiredPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Without a rationale flag the denial shows the "Need Permissions" dialog; its positive
        // button opens this app's details settings.
        screen.onRequestPermissionsResult(1, asked, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        // A second denial builds a new dialog; its negative button must only close it.
        screen.onRequestPermissionsResult(1, asked, denied);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());

        // Flagging only the first permission is enough to switch the screen to the toast path.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        screen.onRequestPermissionsResult(1, asked, denied);
        assertEquals("Permissions are required to proceed.", ShadowToast.getTextOfLatestToast());
    }
}
