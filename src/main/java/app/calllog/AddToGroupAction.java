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
 * No-argument callback that adds the given contacts to the group groupId, then moves the adapter's
 * dialog to state 3.
 */
public final class AddToGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter adapter;
    public final ArrayList<CallLogGroup> contacts;
    public final Object groupId;

    public AddToGroupAction(ContactsAdapter adapter, ArrayList<CallLogGroup> contacts, Object groupId) {
        super(0);
        this.adapter = adapter;
        this.contacts = contacts;
        this.groupId = groupId;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.adapter.localizedActivity;
        ArrayList<CallLogGroup> contacts = this.contacts;
        // groupId must be a Number; any other type fails the cast before any is added.
        CallLogStore.removeLogs(activity, contacts, ((Number) this.groupId).intValue());
        LoadingDialog loadingDialog = this.adapter.callback;
        if (loadingDialog != null) {
            activity.runOnUiThread(() -> loadingDialog.refreshContacts(3));
        }
        return Unit.INSTANCE;
    }
}
