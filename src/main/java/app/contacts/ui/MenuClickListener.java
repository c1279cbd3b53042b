/*
 * Single click handler shared by several screens. The kind given at construction picks the branch
 * and the activity type that host is cast to. Kind 0 is the intro policy gate, 1 adds a website
 * field in the editor, 2 shares the app's store link, 3 flips the English switch and exits, 4 acts
 * on the viewed contact, and 5 goes back from a group screen. Any other kind runs the
 * share-colours flow in customization. A kind paired with the wrong activity type throws
 * ClassCastException on click.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BooleanPreference;

import app.contacts.BaseContactActivity;
import app.customization.ShareColorsCallback;
import app.contacts.helpers.ContactScreenHelpers;
import app.helpers.ContactActions;
import app.contacts.models.Contact;
import app.ads.LanguagePrefs;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.FirstIntro_Activity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.SecondIntro_Activity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.MySwitchCompat;

import app.util.MessageDialog;
import com.simplemobiletools.commons.dialogs.PurchaseThankYouDialog;
import com.simplemobiletools.commons.extensions.ContextKt;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction; values outside 0 to 5 all fall to the default
     * branch.
     */
    public final int kind;
    /**
     * Cast on every click to the screen type that kind expects.
     */
    public final AppCompatActivity host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final FirstIntro_Activity introActivity = (FirstIntro_Activity) this.host;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                CompoundButton policyBox = introActivity.policyCheckBox;
                if (policyBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ac_cb_policy");
                    throw null;
                }
                if (policyBox.isChecked()) {
                    LanguagePrefs store = introActivity.store;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // The flag is written only once the policy is accepted, and apply saves it
                    // asynchronously. The second intro screen then starts, and finish takes this
                    // screen off the back stack.
                    store.editor.putBoolean("show_intro_one", true);
                    store.editor.apply();
                    introActivity.startActivity(new Intent(introActivity, SecondIntro_Activity.class));
                    introActivity.finish();
                    return;
                }
                // Nothing is stored and the screen stays put when the box
                // is unchecked.
                Toast.makeText(introActivity, "Please accept the policy to continue.", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Activity_mycontact_Edit editActivity = (Activity_mycontact_Edit) this.host;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                editActivity.addWebsiteField();
                return;
            case 2:
                final Activity_mycontact_Main mainActivity = (Activity_mycontact_Main) this.host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Builds a plain-text SEND intent whose subject is a fixed promotional line and
                // whose text is the store details address followed by getPackageName().
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                StringBuilder subject = new StringBuilder();
                subject.append("I’ve use this Application. Download on Google Play..");
                subject.append("\n\n");
                intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                StringBuilder storeLink = new StringBuilder();
                storeLink.append("https://play.google.com/store/apps/details?id=");
                storeLink.append(mainActivity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", storeLink.toString());
                // If some app resolves SEND, the intent starts directly with no chooser; the
                // chooser path runs only when none resolves, and the drawer closes either way.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(intent);
                } else {
                    mainActivity.startActivity(Intent.createChooser(intent, "Share App..."));
                }
                ((DrawerLayout) mainActivity.findCachedViewById(R.id.main_holder)).closeDrawers();
                return;
            case 3:
                final Activity_mycontact_Settings settingsActivity = (Activity_mycontact_Settings) this.host;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                ((MySwitchCompat) settingsActivity.findCachedViewById(R.id.settings_use_english)).toggle();
                app.prefs.PrefsHolder config = ContactScreenHelpers.getConfig(settingsActivity);
                boolean checked = ((MySwitchCompat) settingsActivity.findCachedViewById(R.id.settings_use_english)).isChecked();
                // commit writes use_english synchronously, which matters because System.exit ends
                // the process right after, and a pending asynchronous write could be lost.
                BooleanPreference.save(config.prefs, "was_use_english_toggled", true);
                config.prefs.edit().putBoolean("use_english", checked).commit();
                // Ends the process at once; the return below is not reached.
                System.exit(0);
                return;
            case 4:
                // The cast to Activity_mycontact_Viewcontact is stored in a BaseContactActivity
                // variable, so that class must extend BaseContactActivity.
                BaseContactActivity contactActivity = (Activity_mycontact_Viewcontact) this.host;
                Intrinsics.checkNotNullParameter(contactActivity, "this$0");
                // Fails with a Kotlin null-check error if no contact has been loaded.
                Contact contact = contactActivity.contact;
                Intrinsics.checkNotNull(contact);
                ContactActions.onContactAction(contactActivity, contact);
                return;
            case 5:
                Activity_mycontact_groupcontact groupActivity = (Activity_mycontact_groupcontact) this.host;
                Intrinsics.checkNotNullParameter(groupActivity, "this$0");
                groupActivity.onBackPressed();
                return;
            default:
                CustomizationActivity customizationActivity = (CustomizationActivity) this.host;
                Intrinsics.checkNotNullParameter(customizationActivity, "this$0");
                // With the thank-you app installed, a message dialog with the share-colours
                // success text and a ShareColorsCallback appears; otherwise a purchase dialog is
                // shown.
                if (ContextKt.isThankYouInstalled(customizationActivity)) {
                    new MessageDialog(customizationActivity, "", R.string.share_colors_success, R.string.ok, 0, new ShareColorsCallback(customizationActivity));
                    return;
                } else {
                    new PurchaseThankYouDialog(customizationActivity);
                    return;
                }
        }
    }

    /**
     * host must be the activity type that matches kind; nothing checks this until a click.
     */
    public MenuClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }
}
