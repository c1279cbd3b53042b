package app.contacts;

import app.contacts.helpers.CallLogStore;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view-contact screen's delete confirmation: deletes the shown contact off the main thread;
 * the screen closes when it is gone.
 */
public final class DeleteCallback implements Function0<Unit> {
    public final Activity_mycontact_Viewcontact activity;

    public DeleteCallback(Activity_mycontact_Viewcontact activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.isDeleting = true;
        CallLogStore.remove(activity, activity.callLogGroup);
        return Unit.INSTANCE;
    }
}
