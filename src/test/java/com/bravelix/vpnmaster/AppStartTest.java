/*
 * Checks that running App.onCreate again after a language is saved applies that language
 * everywhere it is read.
 */
package com.bravelix.vpnmaster;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;

import app.ads.LanguagePrefs;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App.onCreate applies the saved language to the default locale and the resources. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void savedLanguageBecomesTheLocale() {
        App app = (App) RuntimeEnvironment.getApplication();
        new LanguagePrefs(app).setLanguage("fr");
        // onCreate is called by hand after setLanguage because Robolectric already ran it once
        // before the test, when no language was saved.
        app.onCreate();
        Configuration config = app.getResources().getConfiguration();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", config.getLocales().get(0).getLanguage());
        assertEquals("fr", app.preferences.getLanguage());
    }
}
