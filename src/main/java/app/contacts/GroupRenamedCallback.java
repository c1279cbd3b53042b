/*
 * Sets the activity's title to the group's title each time it is called; the activity reference is
 * its only state.
 */
package app.contacts;

import app.contacts.models.ContactGroup;

import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The group-members screen after its group was renamed: shows the new title.
 */
public final class GroupRenamedCallback implements Function1<ContactGroup, Unit> {
    public final Activity_mycontact_groupcontact activity;

    public GroupRenamedCallback(Activity_mycontact_groupcontact activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(ContactGroup group) {
        // A null group throws here, since nothing checks the argument first.
        activity.setTitle(group.title);
        return Unit.INSTANCE;
    }
}
