/*
 * Maps a click to one of five actions chosen by id, with activity cast to the screen type that id
 * needs. Ids 0 to 3 have their own case, and every other id opens the text color picker on a
 * CustomizationActivity. Two cases lead away from the contact screens: one starts the splash
 * screen and one opens a web page. The dialpad case writes the show_dialpad_button preference from
 * the switch's new state.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BooleanPreference;

import app.ads.overlay.NullChecks;
import app.contacts.helpers.ContactScreenHelpers;

import com.bravelix.vpnmaster.NewCallActivity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.SplashActivity;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.MySwitchCompat;

import app.prefs.PrefsHolder;


import accounts.TextColorCallback;

import com.simplemobiletools.commons.dialogs.ColorPickerDialog;

public final class DrawerClickListener implements View.OnClickListener {
    /**
     * Held as Object; the cast in onClick fixes its type, for example Activity_mycontact_Main for
     * id 2.
     */
    public final Object activity;
    // Selects which action onClick performs on the activity.
    public final int id;

    public DrawerClickListener(Object baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Example: id 1 closes the edit screen, and id 9 or any other unmatched id opens the color
        // picker.
        switch (this.id) {
            case 0:
                NewCallActivity newCallActivity = (NewCallActivity) this.activity;
                NullChecks.checkParameterIsNotNull(newCallActivity, "this$0");
                Intent intent = new Intent(newCallActivity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newCallActivity.startActivity(intent);
                return;
            case 1:
                Activity_mycontact_Edit activity_mycontact_Edit = (Activity_mycontact_Edit) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Edit, "this$0");
                activity_mycontact_Edit.finish();
                return;
            case 2:
                Activity_mycontact_Main activity_mycontact_Main = (Activity_mycontact_Main) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Main, "this$0");
                activity_mycontact_Main.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://app-maker.example/privacypolicy.html")));
                ((DrawerLayout) activity_mycontact_Main.findCachedViewById(R.id.main_holder)).closeDrawers();
                return;
            case 3:
                Activity_mycontact_Settings activity_mycontact_Settings = (Activity_mycontact_Settings) this.activity;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Settings, "this$0");
                ((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_dialpad_button)).toggle();
                PrefsHolder prefs = ContactScreenHelpers.getConfig(activity_mycontact_Settings);
                boolean isChecked = ((MySwitchCompat) activity_mycontact_Settings.findCachedViewById(R.id.settings_show_dialpad_button)).isChecked();
                BooleanPreference.save(prefs.prefs, "show_dialpad_button", isChecked);
                return;
            default:
                CustomizationActivity customizationActivity = (CustomizationActivity) this.activity;
                NullChecks.checkParameterIsNotNull(customizationActivity, "this$0");
                // The picker starts from the current text color, and TextColorCallback is built
                // around the same activity.
                new ColorPickerDialog(customizationActivity, customizationActivity.curTextColor, new TextColorCallback(customizationActivity));
                return;
        }
    }
}
