package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.helpers.BackgroundTasks;
import app.contacts.models.CallLogGroup;
import app.contacts.models.CallLogResult;

/**
 * One-argument callback that receives the group CreateGroupDialog created.
 */
public final class GroupCreatedCallback extends Lambda implements Function1 {
    public final ContactsAdapter adapter;
    public final ArrayList<CallLogGroup> contacts;

    public GroupCreatedCallback(ContactsAdapter adapter, ArrayList<CallLogGroup> contacts) {
        super(1);
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object obj) {
        CallLogResult callLogResult = (CallLogResult) obj;
        NullChecks.checkParameterIsNotNull(callLogResult, "it");
        // finishAction is called right after the add task is handed to BackgroundTasks.run, with
        // nothing in between.
        AddToNewGroupAction addToNewGroupAction = new AddToNewGroupAction(this.adapter, this.contacts, callLogResult);
        BackgroundTasks.run(addToNewGroupAction);
        this.adapter.finishActionMode();
        return Unit.INSTANCE;
    }
}
