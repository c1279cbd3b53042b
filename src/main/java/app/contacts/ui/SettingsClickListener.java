/*
 * Dispatches a click to one of eight actions chosen by id, casting activity to the screen that id
 * expects. Ids 0 to 6 have a case, and any other id opens the background color picker on a
 * CustomizationActivity. The Bengali case writes selectedLanguage for the language confirm click,
 * the thumbnails case stores show_contact_thumbnails, and the intro case steps the pager forward.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.BooleanPreference;

import app.ads.overlay.NullChecks;
import app.contacts.helpers.ContactScreenHelpers;

import com.bravelix.vpnmaster.CallActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_IntroScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.MySwitchCompat;

import app.prefs.PrefsHolder;


import accounts.BackgroundColorCallback;

import com.simplemobiletools.commons.dialogs.ColorPickerDialog;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast per id, for instance to Activity_IntroScreen for id 2.
     */
    public final Object activity;
    // Selects which action onClick performs on the activity.
    public final int id;

    /**
     * Nothing is validated here; the pairing of id and type is checked only by the cast at click
     * time.
     */
    public SettingsClickListener(Object baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Example: id 3 on the edit screen adds an email field, while id 7 or any other unmatched
        // id goes to the color picker.
        switch (this.id) {
            case 0:
                CallActivity callActivity = (CallActivity) this.activity;
                NullChecks.checkParameterIsNotNull(callActivity, "this$0");
                // finishAffinity closes this call screen together with the activities below it
                // that share its affinity.
                callActivity.finishAffinity();
                return;
            case 1:
                LanguageScreen languageScreen = (LanguageScreen) this.activity;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(R.id.rbEnglish)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbChinese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbJapanese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbAfrikaans)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbHindi)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbBengali)).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian)).setChecked(false);
                // Bengali is the one checked button, and "bn" is stored for the confirm click to
                // apply.
                languageScreen.selectedLanguage = "bn";
                return;
            case 2:
                Activity_IntroScreen activity_IntroScreen = (Activity_IntroScreen) this.activity;
                NullChecks.checkParameterIsNotNull(activity_IntroScreen, "this$0");
                // The pager moves forward only from the first two pages. Example: page 0 goes to
                // 1, page 1 goes to 2, and page 2 or later is left as it is.
                int currentItem = activity_IntroScreen.getViewPager().getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        activity_IntroScreen.getViewPager().setCurrentItem(2);
                        return;
                    }
                    return;
                }
                activity_IntroScreen.getViewPager().setCurrentItem(1);
                return;
            case 3:
                Activity_mycontact_Edit activity_mycontact_Edit = (Activity_mycontact_Edit) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Edit, "this$0");
                activity_mycontact_Edit.addEmailField();
                return;
            case 4:
                Activity_mycontact_Main activity_mycontact_Main = (Activity_mycontact_Main) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Main, "this$0");
                activity_mycontact_Main.toggleDrawer();
                return;
            case 5:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                ((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_contact_thumbnails)).toggle();
                PrefsHolder prefs = ContactScreenHelpers.getConfig(activity_mycontact_Settings);
                boolean isChecked = ((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_contact_thumbnails)).isChecked();
                BooleanPreference.save(prefs.prefs, "show_contact_thumbnails", isChecked);
                return;
            case 6:
                Activity_mycontact_Viewcontact activity_mycontact_Viewcontact = (Activity_mycontact_Viewcontact) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Viewcontact, "this$0");
                activity_mycontact_Viewcontact.onEditClicked();
                return;
            default:
                CustomizationActivity customizationActivity = (CustomizationActivity) this.activity;
                NullChecks.checkParameterIsNotNull(customizationActivity, "this$0");
                // The picker opens on the current background color, with BackgroundColorCallback
                // built around the same activity.
                new ColorPickerDialog(customizationActivity, customizationActivity.curBackgroundColor, new BackgroundColorCallback(customizationActivity));
                return;
        }
    }
}
