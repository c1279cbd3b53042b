package app.contacts;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.helpers.BackgroundTasks;

import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;
import com.bravelix.vpnmaster.activities.SimpleActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The group-members screen's contact picker result: adds the newly picked contacts to the shown
 * group and takes the unpicked ones out of it off the main thread, then reloads the screen.
 */
public final class GroupSelectionCallback implements Function2<ArrayList<Contact>, ArrayList<Contact>, Unit> {
    public final Activity_mycontact_groupcontact activity;

    public GroupSelectionCallback(Activity_mycontact_groupcontact activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(ArrayList<Contact> added, ArrayList<Contact> removed) {
        long groupId = activity.currentGroup.id;
        BackgroundTasks.run(() -> {
            ContactsHelper helper = new ContactsHelper(activity);
            helper.addContactsToGroup(added, groupId);
            helper.removeContactsFromGroup(removed, groupId);
            activity.runOnUiThread(() -> activity.refreshContacts(SimpleActivity.GROUPS_TAB_MASK));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
