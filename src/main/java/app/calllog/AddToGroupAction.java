package app.calllog;

import java.util.ArrayList;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.contacts.helpers.CallLogStore;
import app.contacts.interfaces.LoadingDialog;
import app.contacts.models.CallLogGroup;

/**
 * No-argument callback that adds the given contacts to the group value, then moves the presenter's
 * dialog to state 3.
 */
public final class AddToGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter presenter;
    public final ArrayList<CallLogGroup> logs;
    public final Object value;

    public AddToGroupAction(ContactsAdapter callLogPresenter, ArrayList<CallLogGroup> logs, Object obj) {
        super(0);
        this.presenter = callLogPresenter;
        this.logs = logs;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity accountManager = this.presenter.localizedActivity;
        ArrayList<CallLogGroup> arrayList = this.logs;
        // value must be a Number; any other type fails the cast before any is added.
        CallLogStore.removeLogs(accountManager, arrayList, ((Number) this.value).intValue());
        LoadingDialog linearLayout = this.presenter.callback;
        if (linearLayout != null) {
            accountManager.runOnUiThread(() -> linearLayout.refreshContacts(3));
        }
        return Unit.INSTANCE;
    }
}
