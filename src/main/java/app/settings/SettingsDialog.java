package app.settings;

import app.contacts.OnContactClickSaver;
import app.contacts.prefs.ContactPreferences;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;
import com.simplemobiletools.commons.models.RadioItem;

import java.util.ArrayList;

/**
 * Settings, "on contact click": call (1), view (2, the default) or edit (3) the contact;
 * OnContactClickSaver stores the choice and refreshes its row.
 */
public final class SettingsDialog {
    public SettingsDialog(Activity_mycontact_Settings activity) {
        ArrayList<RadioItem> items = new ArrayList<>();
        items.add(new RadioItem(1, "Call contact", 1));
        items.add(new RadioItem(2, "View contact", 2));
        items.add(new RadioItem(3, "Edit contact", 3));
        new RadioGroupDialog(activity, items, new ContactPreferences(activity).getOnContactClick(), 0, new OnContactClickSaver(activity));
    }
}
