package app.contacts;

import app.contacts.models.CallLogResult;

import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The group-members screen after its group was renamed: shows the new title.
 */
public final class GroupDialogCallback implements Function1<CallLogResult, Unit> {
    public final Activity_mycontact_groupcontact activity;

    public GroupDialogCallback(Activity_mycontact_groupcontact activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(CallLogResult group) {
        activity.setTitle(group.title);
        return Unit.INSTANCE;
    }
}
