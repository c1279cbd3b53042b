/*
 * A click listener that casts target according to actionId and runs one action per id. It can open
 * a fixed web page from the About screen or make Spanish the only checked language. It can also
 * flip the "contacts with numbers" switch in settings and save its state, delete the last
 * character of the dialer display, or enter the digit 6 on a PinTab.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.BooleanPreference;

import app.ads.overlay.NullChecks;
import app.prefs.PrefsHolder;
import app.contacts.helpers.ContactScreenHelpers;

import com.bravelix.vpnmaster.AboutActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.DialerScreen;
import com.simplemobiletools.commons.views.MySwitchCompat;
import com.simplemobiletools.commons.views.PinTab;

public final class ClickActionsOne
        implements android.view.View.OnClickListener {
    /**
     * 0 means AboutActivity, 1 LanguageScreen, 2 Activity_mycontact_Settings and 3 DialerScreen.
     * Every other value, negatives included, falls to the default branch and means PinTab.
     */
    public final int actionId;
    public final Object target;

    /**
     * Nothing ties target to actionId here, so a mismatched pair only fails when the view is clicked.
     */
    public ClickActionsOne(
            Object target,
            int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AboutActivity aboutActivity =
                        (AboutActivity) this.target;
                NullChecks.checkParameterIsNotNull(aboutActivity, "this$0");
                // The page is opened with an ACTION_VIEW intent, so whichever installed app
                // handles the URI shows it.
                aboutActivity.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/privacypolicy.html")));
                break;

            case 1:
                // Every language button is set explicitly, leaving Spanish as the only checked one
                // regardless of the previous choice.
                LanguageScreen languageScreen =
                        (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbEnglish)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish
                )).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbChinese)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbJapanese
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbAfrikaans
                )).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbHindi
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(
                        R.id.rbBengali)).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench
                )).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic
                )).setChecked(false);

                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian
                )).setChecked(false);

                // Only the screen's field changes here; applying or saving the language is not
                // done in this listener.
                languageScreen.selectedLanguage = "es";
                break;

            case 2:
                Activity_mycontact_Settings settingsActivity =
                        (Activity_mycontact_Settings) this.target;
                // The switch is toggled first, and its new state is then read back and saved under
                // show_only_contacts_with_numbers, so the stored value matches what is now shown.
                // A switch that was off becomes on, and true is saved through
                // BooleanPreference.save into the config's prefs.
                NullChecks.checkParameterIsNotNull(settingsActivity, "this$0");
                ((MySwitchCompat) settingsActivity.findCachedViewById(
                        R.id.settings_show_only_contacts_with_numbers
                )).toggle();
                PrefsHolder prefsHolder =
                        ContactScreenHelpers.getConfig(settingsActivity);
                boolean isChecked =
                        ((MySwitchCompat) settingsActivity.findCachedViewById(
                                R.id.settings_show_only_contacts_with_numbers
                        )).isChecked();
                BooleanPreference.save(
                        prefsHolder.prefs,
                        "show_only_contacts_with_numbers", isChecked);
                break;

            case 3: {
                DialerScreen dialerScreen =
                        (DialerScreen) this.target;
                NullChecks.checkParameterIsNotNull(dialerScreen, "this$0");
                EditText editText =
                        dialerScreen.phoneNumberDisplay;
                // The helper call is followed by throw null, so a missing display always ends the
                // click with an exception instead of reaching getText.
                if (editText == null) {
                    NullChecks.throwUninitializedProperty(
                            "phoneNumberDisplay");
                    throw null;
                }
                String typed =
                        editText.getText().toString();
                // Backspace: drop the last typed character, if any
                if (typed.length() > 0) {
                    TextView textView =
                            dialerScreen.phoneNumberDisplay;
                    // The field is read again for setText, and the same guard is repeated for that
                    // second read.
                    if (textView == null) {
                        NullChecks.throwUninitializedProperty(
                                "phoneNumberDisplay");
                        throw null;
                    }
                    // For "0123" this keeps "012". An empty string is excluded by the length check
                    // above, because substring(0, -1) would throw StringIndexOutOfBoundsException.
                    String substring =
                            typed.substring(0, typed.length() - 1);
                    NullChecks.checkNotNullWithPrefix(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    textView.setText(substring);
                }
                break;
            }

            // For every remaining actionId, "6" is passed to PinTab.addNumber.
            default:
                PinTab pinTab =
                        (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                // Reached for any id other than 0 to 3, including negative ones.
                pinTab.addNumber("6");
                break;
        }
    }
}
