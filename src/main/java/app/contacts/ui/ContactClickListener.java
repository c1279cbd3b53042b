/*
 * Dispatches a click to one of ten actions chosen by the id, casting target to the type that id
 * expects. Ids 0 to 8 have their own case, and any other id falls to the PinTab branch, which
 * passes "9". Several cases store state instead of navigating: the Afrikaans case writes
 * selectedLanguage for the language confirm click, and the settings case saves the
 * show_phone_numbers preference. Types are checked only at click time, so a mismatched pairing
 * throws ClassCastException then.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.BooleanPreference;

import app.ads.overlay.NullChecks;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.DeleteCallback;
import app.util.MessageDialog;
import com.simplemobiletools.commons.extensions.ActivityKt;

import com.bravelix.vpnmaster.CallActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MySwitchCompat;
import com.simplemobiletools.commons.views.PinTab;

import dialogs.ContactItem;

public final class ContactClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int id;
    /**
     * The object the action runs on: a View for id 7, a ContactItem for id 8 and a screen for the
     * other cases.
     */
    public final Object target;

    public ContactClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Example: id 7 with a list row view toggles that row's checkbox, and id 12 lands in the
        // default PinTab branch.
        switch (this.id) {
            case 0:
                CallActivity callActivity = (CallActivity) this.target;
                NullChecks.checkParameterIsNotNull(callActivity, "this$0");
                callActivity.startDialer();
                return;
            case 1:
                LanguageScreen languageScreen = (LanguageScreen) this.target;
                NullChecks.checkParameterIsNotNull(languageScreen, "this$0");
                ((RadioButton) languageScreen.findViewCached(R.id.rbEnglish)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbSpanish)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbChinese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbJapanese)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbAfrikaans)).setChecked(true);
                ((RadioButton) languageScreen.findViewCached(R.id.rbHindi)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbRussian)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbBengali)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbFrench)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbArabic)).setChecked(false);
                ((RadioButton) languageScreen.findViewCached(R.id.rbItalian)).setChecked(false);
                // Only the Afrikaans button stays checked, and "af" is the code a later confirm
                // click uses to build the Locale.
                languageScreen.selectedLanguage = "af";
                return;
            case 2:
                ViewhistorydataActivity viewhistorydataActivity = (ViewhistorydataActivity) this.target;
                NullChecks.checkParameterIsNotNull(viewhistorydataActivity, "this$0");
                // SENDTO with an sms: URI opens a messaging app addressed to phoneNumber. It starts
                // only when an app handles it, as startActivity would otherwise throw
                // ActivityNotFoundException.
                Intent sms = new Intent("android.intent.action.SENDTO", Uri.parse(new StringBuilder("sms:").append(viewhistorydataActivity.phoneNumber).toString()));
                if (sms.resolveActivity(viewhistorydataActivity.getPackageManager()) != null) viewhistorydataActivity.startActivity(sms);
                return;
            case 3:
                Activity_mycontact_Edit activity_mycontact_Edit = (Activity_mycontact_Edit) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Edit, "this$0");
                activity_mycontact_Edit.onSaveClicked();
                return;
            case 4:
                Activity_mycontact_InsertOrEditContact activity_mycontact_InsertOrEditContact = (Activity_mycontact_InsertOrEditContact) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_InsertOrEditContact, "this$0");
                activity_mycontact_InsertOrEditContact.onCreateContactClicked();
                return;
            case 5:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                ((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_phone_numbers)).toggle();
                if (((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_phone_numbers)).isChecked()) {
                    // Both branches save and return at once; they differ only in the stored value.
                    BooleanPreference.save(ContactScreenHelpers.getConfig(activity_mycontact_Settings).prefs, "show_phone_numbers", true);
                    return;
                } else {
                    BooleanPreference.save(ContactScreenHelpers.getConfig(activity_mycontact_Settings).prefs, "show_phone_numbers", false);
                    return;
                }
            case 6:
                Activity_mycontact_Viewcontact activity_mycontact_Viewcontact = (Activity_mycontact_Viewcontact) this.target;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Viewcontact, "this$0");
                // A holder with more than one child means the contact has several sources.
                // Example: 2 children give the proceed text followed by a blank line and the
                // all-sources note, while 0 or 1 child adds nothing.
                String sourcesNote = ((LinearLayout) activity_mycontact_Viewcontact.findCachedViewById(R.id.contact_sources_holder)).getChildCount() > 1 ? new StringBuilder("\n\n").append(activity_mycontact_Viewcontact.getString(R.string.delete_from_all_sources)).toString() : "";
                String message = activity_mycontact_Viewcontact.getString(R.string.proceed_with_deletion) + sourcesNote;
                // The message dialog gets the composed text, and DeleteCallback is built around
                // the same contact screen.
                new MessageDialog(activity_mycontact_Viewcontact, message, new DeleteCallback(activity_mycontact_Viewcontact));
                return;
            case 7:
                ((MyAppCompatCheckbox) ((View) this.target).findViewById(R.id.item_checkbox)).toggle();
                return;
            case 8:
                ContactItem contactItem = (ContactItem) this.target;
                NullChecks.checkParameterIsNotNull(contactItem, "this$0");
                // The item's contact and data are passed on together; what gets opened is left to
                // launchViewIntent.
                ActivityKt.launchViewIntent(contactItem.contact, contactItem.data);
                return;
            default:
                PinTab pinTab = (PinTab) this.target;
                NullChecks.checkParameterIsNotNull(pinTab, "this$0");
                pinTab.addNumber("9");
                return;
        }
    }
}
