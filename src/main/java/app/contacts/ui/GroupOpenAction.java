package app.contacts.ui;

import android.content.Context;
import android.content.Intent;

import app.contacts.models.ContactGroup;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;

public final class GroupOpenAction extends Lambda implements Function1 {
    public final Group_Activity activity;

    public GroupOpenAction(Group_Activity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The argument must be a ContactGroup; it is attached under the "group" extra for
     * Activity_mycontact_groupcontact. Any other type makes the cast throw.
     */
    @Override
    public final Object invoke(Object it) {
        Intent intent = new Intent(this.activity, Activity_mycontact_groupcontact.class);
        Context context = this.activity;
        intent.putExtra("group", (ContactGroup) it);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
