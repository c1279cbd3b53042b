package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.dialogs.CreateGroupDialog;
import app.helpers.BackgroundTasks;
import app.contacts.models.Contact;

/**
 * One-argument callback that receives the chosen option as an Integer; any other type fails the
 * cast.
 */
public final class GroupPickedCallback extends Lambda implements Function1 {
    public final ContactsAdapter presenter;
    public final ArrayList<Contact> logs;

    public GroupPickedCallback(ContactsAdapter adapter, ArrayList<Contact> arrayList) {
        super(1);
        this.presenter = adapter;
        this.logs = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        NullChecks.checkParameterIsNotNull(obj, "it");
        int intValue = (Integer) obj;
        ContactsAdapter adapter = this.presenter;
        // Matching createNewGroupId hands off to CreateGroupDialog, and finishAction runs later in
        // GroupCreatedCallback. Any other value adds the contacts to that group and finishes at once.
        if (intValue == adapter.createNewGroupId) {
            new CreateGroupDialog(adapter.localizedActivity, new GroupCreatedCallback(adapter, this.logs));
        } else {
            BackgroundTasks.run(new AddToGroupAction(adapter, this.logs, obj));
            this.presenter.finishActionMode();
        }
        return Unit.INSTANCE;
    }
}
