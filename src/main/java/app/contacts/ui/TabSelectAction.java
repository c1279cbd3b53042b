package app.contacts.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.activities.SimpleActivity;

public final class TabSelectAction extends Lambda implements Function1 {
    public final Group_Activity activity;

    public TabSelectAction(Group_Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is ignored; each call reloads the activity's groups tab and returns
        // Unit.
        this.activity.refreshContacts(SimpleActivity.GROUPS_TAB_MASK);
        return Unit.INSTANCE;
    }
}
