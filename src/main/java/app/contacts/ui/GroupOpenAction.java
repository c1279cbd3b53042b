package app.contacts.ui;

import android.content.Context;
import android.content.Intent;

import app.contacts.models.CallLogResult;
import app.core.UnitValue;
import app.functions.BaseLambda;
import app.util.ViewCallback;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;

public final class GroupOpenAction extends BaseLambda implements ViewCallback {
    public final Group_Activity activity;

    public GroupOpenAction(Group_Activity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The argument must be a CallLogResult; it is attached under the "group" extra for
     * Activity_mycontact_groupcontact. Any other type makes the cast throw.
     */
    @Override
    public final Object invoke(Object it) {
        Intent intent = new Intent((Context) this.activity, Activity_mycontact_groupcontact.class);
        Context context = (Context) this.activity;
        intent.putExtra("group", (CallLogResult) it);
        context.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
