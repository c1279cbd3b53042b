package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.contacts.helpers.CallLogStore;
import app.contacts.interfaces.LoadingDialog;
import app.contacts.models.CallLogGroup;
import app.contacts.models.CallLogResult;

/**
 * No-argument callback that adds the given contacts to the group just created (result), then moves the
 * adapter's dialog to state 3.
 */
public final class AddToNewGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter adapter;
    public final ArrayList<CallLogGroup> contacts;
    public final CallLogResult result;

    public AddToNewGroupAction(ContactsAdapter adapter, ArrayList<CallLogGroup> contacts, CallLogResult callLogResult) {
        super(0);
        this.adapter = adapter;
        this.contacts = contacts;
        this.result = callLogResult;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.adapter.localizedActivity;
        ArrayList<CallLogGroup> contacts = this.contacts;
        Long groupId = this.result.id;
        // The result id must be non-null; the check throws before any contact is added.
        NullChecks.checkNotNull((Object) groupId);
        CallLogStore.removeLogs(activity, contacts, groupId);
        LoadingDialog loadingDialog = this.adapter.callback;
        // The adapter may have no dialog attached, in which case only the adding happens.
        if (loadingDialog != null) {
            activity.runOnUiThread(() -> loadingDialog.refreshContacts(3));
        }
        return Unit.INSTANCE;
    }
}
