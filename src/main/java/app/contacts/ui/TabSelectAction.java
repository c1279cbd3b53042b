package app.contacts.ui;

import app.core.UnitValue;
import app.functions.BaseLambda;
import app.util.ViewCallback;

import com.bravelix.vpnmaster.Group_Activity;

public final class TabSelectAction extends BaseLambda implements ViewCallback {
    public final Group_Activity activity;

    public TabSelectAction(Group_Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is ignored; each call reloads the activity's contacts with 3 and returns
        // Unit.
        this.activity.refreshContacts(3);
        return UnitValue.INSTANCE;
    }
}
