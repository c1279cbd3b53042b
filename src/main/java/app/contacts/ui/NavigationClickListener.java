/*
 * Routes a click to one of eight actions by id: ids 0 to 6 each own a case, and every other id
 * calls onBackPressed on an AboutActivity. The Russian case sets selectedLanguage to "ru", which
 * the language confirm click turns into the app Locale. The delete case raises isDeleting on the
 * contact screen before handing the shown contact to ContactScreenHelpers.remove.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import app.ads.overlay.NullChecks;

import app.contacts.helpers.ContactScreenHelpers;

import com.bravelix.vpnmaster.CallActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.activities.AboutActivity;


import app.contacts.models.Contact;

import app.settings.SettingsDialog;

/**
 * One listener class serves several screens. activity is typed Object, and each case casts
 * it to a narrower screen, so an id paired with the wrong screen throws ClassCastException on
 * click. Any id without its own case falls to the default branch.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object activity;
    // Selects which action onClick performs on the activity.
    public final int id;

    /**
     * Stores the pair without checks; a mismatch shows only when onClick casts.
     */
    public NavigationClickListener(Object baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Example: id 4 on the main screen closes its task's activities, and id 9 calls
        // onBackPressed on the AboutActivity.
        switch (this.id) {
            case 0:
                CallActivity callActivity = (CallActivity) this.activity;
                NullChecks.checkParameterIsNotNull(callActivity, "this$0");
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.DEFAULT");
                // MAIN with the DEFAULT category and this MIME type asks for the messaging app's
                // main screen, not a particular conversation.
                intent.setType("vnd.android-dir/mms-sms");
                callActivity.startActivity(intent);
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
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian)).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(R.id.rbBengali)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian)).setChecked(false);
                // Only Russian stays checked among the eleven buttons, and "ru" is the code later
                // passed to new Locale.
                languageScreen.selectedLanguage = "ru";
                return;
            case 2:
                ViewhistorydataActivity viewhistorydataActivity = (ViewhistorydataActivity) this.activity;
                NullChecks.checkParameterIsNotNull(viewhistorydataActivity, "this$0");
                // Closes the history screen, returning to whatever sits below it in the back
                // stack.
                viewhistorydataActivity.finish();
                return;
            case 3:
                Activity_mycontact_Edit activity_mycontact_Edit = (Activity_mycontact_Edit) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Edit, "this$0");
                activity_mycontact_Edit.onAddPhoneClicked();
                return;
            case 4:
                Activity_mycontact_Main activity_mycontact_Main = (Activity_mycontact_Main) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Main, "this$0");
                // finishAffinity returns at once and the activities close later, so the next line
                // still runs and records the exit flag in the app config.
                activity_mycontact_Main.finishAffinity();
                activity_mycontact_Main.getAppConfig().setAppExited(true);
                return;
            case 5:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                // The dialog is built around the settings screen; nothing else happens on this
                // click.
                new SettingsDialog(activity_mycontact_Settings);
                return;
            case 6:
                Activity_mycontact_Viewcontact activity_mycontact_Viewcontact = (Activity_mycontact_Viewcontact) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Viewcontact, "this$0");
                // shownContact is read once into a local, so the same object is checked, flagged
                // for and removed.
                Contact contact = activity_mycontact_Viewcontact.shownContact;
                // The contact screen must hold a contact before this delete button is
                // usable.
                NullChecks.checkNotNull(contact);
                // The flag is raised before ContactScreenHelpers.remove is entered, not after it returns.
                activity_mycontact_Viewcontact.isDeleting = true;
                ContactScreenHelpers.remove(activity_mycontact_Viewcontact, contact);
                return;
            default:
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                NullChecks.checkParameterIsNotNull(aboutActivity, "this$0");
                // Going back through onBackPressed lets any override on the about screen run.
                aboutActivity.onBackPressed();
                return;
        }
    }
}
