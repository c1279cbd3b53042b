/*
 * Builds a language picker screen. onCreate inflates the layout, reads a toolbar mode flag and the
 * stored language code, attaches a click listener to each of eleven radio buttons, the save icon
 * and the toolbar, and asks AdManager.loader for a large native ad in a banner frame. The stored
 * code from LanguagePrefs decides which single radio button starts checked and seeds
 * selectedLanguage. Every view lookup except the two ad containers goes through findViewCached,
 * which memoizes findViewById results in viewCache, so lookups are only meaningful after
 * setContentView has run.
 */
package com.bravelix.vpnmaster;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.ads.LanguagePrefs;
import androidx.appcompat.app.AppCompatActivity;
import app.contacts.ui.ActionClickListener;
import app.contacts.ui.ArabicSelectListener;
import app.contacts.ui.CallClickListener;
import app.contacts.ui.ClickActionsFour;
import app.contacts.ui.ClickActionsFive;
import app.contacts.ui.ClickActionsOne;
import app.contacts.ui.ClickActionsThree;
import app.contacts.ui.ClickActionsTwo;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.DialogContinueListener;
import app.contacts.ui.FrenchSelectListener;
import app.contacts.ui.NavigationClickListener;
import app.contacts.ui.SettingsClickListener;
import app.contacts.ui.ShareClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

/**
 * Activity holding the screen state in public fields; each listener below is constructed with this
 * instance and an int argument of 0 or 1.
 */
public final class LanguageScreen extends AppCompatActivity {

    /**
     * Created in onCreate before its first read, so it is null until then; its getType result is
     * the code matched against the eleven language codes and copied into selectedLanguage.
     */
    public LanguagePrefs languageStore;

    /**
     * Default shared preferences for this context, assigned in onCreate and read there for the
     * helloword flag.
     */
    public SharedPreferences sharedPreferences;


    /**
     * Raw map from boxed view id to the View found for it, filled lazily by findViewCached and
     * never cleared, so its entries stay valid only while the content view inflated in onCreate
     * stays in place.
     */
    public java.util.LinkedHashMap viewCache = new java.util.LinkedHashMap();

    /**
     * The eng initializer only lasts until onCreate overwrites it with the stored code; public, so
     * any class handed this activity can read or change it.
     */
    public String selectedLanguage = "eng";

    /**
     * Order inside matters: layout first, then lookups, listeners before restoring checked state,
     * and the final toolbar listener last so it is the one that stays attached.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires an activity's onCreate to call through to super and throws
        // SuperNotCalledException otherwise, so this must stay first.
        super.onCreate(bundle);
        // Inflates the layout before any lookup; without it findViewById returns null for every
        // id, nothing is cached, and the setter calls on the cast results below would throw
        // NullPointerException.
        setContentView(com.bravelix.vpnmaster.R.layout.activity_language_screen);
        // Constructed with this activity as its context.
        languageStore = new LanguagePrefs(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.edit();
        // Compared case-insensitively. A missing key yields the default 1, so the empty first
        // branch covers both an absent flag and a stored 1. Only a stored 2 reaches the second
        // branch, where the default 2 never matters because the key must exist to get there; any
        // other value changes nothing. That branch swaps in the close icon and a ClickActionsFour
        // listener, but Toolbar keeps one navigation listener and the last line of onCreate
        // replaces it with DialogContinueListener, so only the icon from this branch remains.
        if (StringsKt.equals(sharedPreferences.getString("helloword", "1"), "1", true)) {
        } else if (StringsKt.equals(sharedPreferences.getString("helloword", "2"), "2", true)) {
            ((Toolbar) findViewCached(com.bravelix.vpnmaster.R.id.tl_bar)).setNavigationIcon(getResources().getDrawable(R.drawable.icon_close));
            ((Toolbar) findViewCached(com.bravelix.vpnmaster.R.id.tl_bar)).setNavigationOnClickListener(new ClickActionsFour(this,0));
        }
        // Finds the ad frame and its shimmer placeholder with plain findViewById, bypassing
        // viewCache, and passes both with this activity to the shared loader. The casts throw
        // ClassCastException if the layout gives these ids other view types. The eleven radio
        // buttons then get their listeners, each a different class built with this activity.
        AdManager.loader.loadBigNative(this,(FrameLayout) findViewById(R.id.fl_main_banner),(ShimmerFrameLayout) findViewById(R.id.shimmer_container_native));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setOnClickListener(new ActionClickListener(this,0));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setOnClickListener(new ClickActionsOne(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setOnClickListener(new ClickActionsThree(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setOnClickListener(new ClickActionsTwo(this,0));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setOnClickListener(new ContactClickListener(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setOnClickListener(new CallClickListener(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setOnClickListener(new NavigationClickListener(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setOnClickListener(new SettingsClickListener(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setOnClickListener(new FrenchSelectListener(this,1));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setOnClickListener(new ArabicSelectListener(this,0));
        ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setOnClickListener(new ClickActionsFive(this,0));
        // Runs after the listeners are attached; setChecked does not invoke an OnClickListener, so
        // restoring the saved choice here triggers none of them. Matching is case-sensitive and
        // getType is called again in each else-if. For example, a stored hi fails the eng, es
        // checks, matches the third and checks rbHindi while clearing the other ten. ES or any
        // unlisted code matches no branch and leaves every button as the layout declares it. Each
        // branch checks exactly one of the eleven buttons.
        if (StringsKt.equals(languageStore.getType(), "eng", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "es", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "hi", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "zh", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "ja", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "af", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "ru", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "bn", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "fr", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "ar", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(true);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(false);
        } else if (StringsKt.equals(languageStore.getType(), "it", false)) {
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbEnglish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbSpanish)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbChinese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbJapanese)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbAfrikaans)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbHindi)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbRussian)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbBengali)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbFrench)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbArabic)).setChecked(false);
            ((RadioButton) findViewCached(com.bravelix.vpnmaster.R.id.rbItalian)).setChecked(true);
        }
        // The save icon stores selectedLanguage, so it starts as the stored code: saving without a
        // tap keeps that language instead of English.
        selectedLanguage = languageStore.getType();
        ((ImageView) findViewCached(com.bravelix.vpnmaster.R.id.languageSave)).setOnClickListener(new ShareClickListener(this,0));
        ((Toolbar) findViewCached(com.bravelix.vpnmaster.R.id.tl_bar)).setNavigationOnClickListener(new DialogContinueListener(this,0));
    }

    /**
     * Returns the view for id from viewCache when present, otherwise from findViewById, storing it
     * on success. The repeated lookups in onCreate, eleven per branch plus the listener setup,
     * therefore search the view tree once per id and hit the map afterwards. Returns null when the
     * layout has no view with that id.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = viewCache;
        // The int id is autoboxed to Integer, matching the boxed keys stored below, so equal ids
        // find the same entry; a miss returns null.
        View view = (View) cache.get(id);
        if (view != null) {
            // A cached hit skips the view-tree search entirely.
            return view;
        }
        // Searches the activity's current content view, so the result depends on setContentView
        // having run.
        View found = findViewById(id);
        // Null results are never stored, so a missing id is searched again on every call instead
        // of being remembered as absent, and a null from get always means a miss rather than a
        // stored null.
        if (found != null) {
            viewCache.put(id, found);
        }
        // May be null for an id missing from the layout; the callers in onCreate cast and call a
        // setter at once, so such a result there would end in NullPointerException.
        return found;
    }
}
