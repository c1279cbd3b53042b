package com.bravelix.vpnmaster.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import adrequest.LoadRequest;
import app.adload.AdLoader;
import app.ads.LanguagePrefs;
import app.contacts.AppOpenAdCallback;

import com.bravelix.vpnmaster.FirstIntro_Activity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.SecondIntro_Activity;

/**
 * The launcher. It loads the app-open ad, waits SPLASH_DELAY ms, shows the ad if one arrived and
 * opens the next step that the LanguagePrefs flags call for.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY = 3000L;
    /** The loaded app-open ad, set by AppOpenAdCallback and cleared once shown or failed. */
    public static AdLoader splashAd;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            showAdAndContinue();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashAd = null;
        AdLoader.load(this, getString(R.string.admob_appopen_id), new LoadRequest(new LoadRequest.Builder()), new AppOpenAdCallback());
        handler.postDelayed(next, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(next);
        super.onDestroy();
    }

    public final void showAdAndContinue() {
        LanguagePrefs prefs = new LanguagePrefs(this);
        startActivity(new Intent(this, nextScreen(prefs)));
        AdLoader ad = splashAd;
        if (ad != null) {
            // Started after the next screen, the ad shows over it; the next return to the
            // foreground then shows none.
            prefs.setStart(true);
            ad.show(this);
        }
        finish();
    }

    /**
     * The policy and the second intro until each is passed; then the permission screen until it
     * is completed; then, language not chosen yet, the language screen; else the main screen.
     */
    public static Class<?> nextScreen(LanguagePrefs prefs) {
        SharedPreferences sharedPreferences = prefs.sharedPreferences;
        if (!sharedPreferences.getBoolean("show_intro_one", false)) {
            return FirstIntro_Activity.class;
        }
        if (!sharedPreferences.getBoolean("show_intro_two", false)) {
            return SecondIntro_Activity.class;
        }
        if (!sharedPreferences.getBoolean("permissions_completed", false)) {
            return Activity_PermissionScreen.class;
        }
        if (!sharedPreferences.getBoolean("first_language", false)) {
            return LanguageScreen.class;
        }
        return Activity_mycontact_Main.class;
    }
}
