/*
 * One click listener class serves several screens: the kind chosen at construction picks both the
 * class that owner is cast to and the action that runs. Kinds 0 to 5 each have their own case:
 * going back, opening the about screen, choosing the default tab, sending an email, picking group
 * members and choosing the icon color. Any other kind treats owner as a PinTab. Nothing is stored
 * between clicks; each action reads its state fresh from the owner activity or from preferences.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.contacts.models.Contact;
import app.model.EmailEntry;
import kotlin.collections.CollectionsKt;
import app.contacts.BaseContactActivity;
import app.contacts.SendEmailLambda;
import app.contacts.DefaultTabSaver;
import app.contacts.GroupSelectionCallback;
import app.customization.IconWarningCallback;
import app.util.MessageDialog;
import com.simplemobiletools.commons.models.RadioItem;
import app.pickers.ContactPickerDialog;
import app.contacts.helpers.ContactScreenHelpers;
import app.view.SessionUtils;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;

import com.bravelix.vpnmaster.AboutActivity;
import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.PinTab;

import java.util.ArrayList;

/**
 * Shared click listener; {@code kind} selects which screen's action runs on {@code owner}.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    /**
     * kind and owner must match, because each case casts owner to a fixed class; a mismatched pair
     * fails only when a click arrives, with a ClassCastException.
     */
    public ClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind outside 0 to 5, negatives included, falls through to the default case.
        switch (kind) {
            case 0: {
                ComponentActivity activity = (Group_Activity) owner;
                activity.onBackPressed();
                return;
            }
            case 1: {
                Activity_mycontact_Main activity = (Activity_mycontact_Main) owner;
                // Starts the about screen, then closes all drawers of the main_holder
                // DrawerLayout.
                activity.startActivity(new Intent(activity, AboutActivity.class));
                ((DrawerLayout) activity.findCachedViewById(R.id.main_holder)).closeDrawers();
                return;
            }
            case 2: {
                Activity_mycontact_Settings activity = (Activity_mycontact_Settings) owner;
                // Each RadioItem holds an id, a title and the value handed back. Here the id
                // equals the value (favorites is 8 for both), so the number reported back is the
                // same as the item's id.
                RadioItem[] items = new RadioItem[4];
                String contactsTitle = activity.getString(R.string.contacts_tab);
                items[0] = new RadioItem(1, contactsTitle, 1);
                String favoritesTitle = activity.getString(R.string.favorites_tab);
                items[1] = new RadioItem(8, favoritesTitle, 8);
                String groupsTitle = activity.getString(R.string.groups_tab);
                items[2] = new RadioItem(3, groupsTitle, 3);
                String lastUsedTitle = activity.getString(R.string.last_used_tab);
                items[3] = new RadioItem(0, lastUsedTitle, 0);
                ArrayList list = CollectionsKt.arrayListOf(items);
                // When "default_tab" has never been saved, 0 is read, which matches the last-used
                // item's id of 0.
                int defaultTab = ContactScreenHelpers.getConfig(activity).prefs.getInt("default_tab", 0);
                DefaultTabSaver callback = new DefaultTabSaver(activity);
                // The dialog object is not kept; the choice goes through DefaultTabSaver.
                new RadioGroupDialog(activity, list, defaultTab, 0, callback);
                return;
            }
            case 3: {
                BaseContactActivity activity = (Activity_mycontact_Viewcontact) owner;
                Contact contact = activity.contact;
                ArrayList<EmailEntry> emails = contact.emails;
                // A single address is used without asking. With no addresses, neither branch runs
                // and the click does nothing.
                if (emails.size() == 1) {
                    ContactScreenHelpers.sendEmail(activity, CollectionsKt.first(emails).value);
                } else if (emails.size() > 1) {
                    // More than one entry: let the user pick one.
                    ArrayList list = new ArrayList<>();
                    int index = 0;
                    for (EmailEntry entry : emails) {
                        String value = entry.value;
                        // The position is used as the id, and the address is both the title and
                        // the value, so the callback receives the chosen address string.
                        list.add(new RadioItem(index, value, value));
                        index++;
                    }
                    SendEmailLambda callback = new SendEmailLambda(activity);
                    // An id of -1 matches no item, since ids start at 0, so no address starts
                    // selected.
                    new RadioGroupDialog(activity, list, -1, 0, callback);
                }
                return;
            }
            case 4: {
                Activity_mycontact_groupcontact activity = (Activity_mycontact_groupcontact) owner;
                // Clicks that arrive before contactsLoaded is true are ignored, so the picker
                // never opens on lists that are still loading.
                if (activity.contactsLoaded) {
                    ArrayList<Contact> allContacts = activity.allContacts;
                    ArrayList<Contact> groupContacts = activity.groupContacts;
                    GroupSelectionCallback callback = new GroupSelectionCallback(activity);
                    // The picker gets the full contact list and the group's current members, and
                    // GroupSelectionCallback handles the result.
                    new ContactPickerDialog(activity, allContacts, groupContacts, callback);
                }
                return;
            }
            case 5: {
                CustomizationActivity activity = (CustomizationActivity) owner;
                // The warning dialog appears only while this flag is false; once it is true,
                // pickAppIconColor runs directly.
                if (SessionUtils.getBaseConfig(activity).prefs.getBoolean("was_app_icon_customization_warning_shown", false)) {
                    activity.pickAppIconColor();
                } else {
                    IconWarningCallback callback = new IconWarningCallback(activity);
                    new MessageDialog(activity, "", R.string.app_icon_color_warning, R.string.ok, 0, callback);
                }
                return;
            }
            default: {
                // The default case needs owner to be a PinTab; each click appends the digit "0" to
                // it.
                PinTab pinTab = (PinTab) owner;
                pinTab.addNumber("0");
            }
        }
    }
}
