package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.helpers.BackgroundTasks;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;

/**
 * One-argument callback that receives the group CreateGroupDialog created.
 */
public final class GroupCreatedCallback extends Lambda implements Function1 {
    public final ContactsAdapter presenter;
    public final ArrayList<Contact> logs;

    public GroupCreatedCallback(ContactsAdapter callLogPresenter, ArrayList<Contact> arrayList) {
        super(1);
        this.presenter = callLogPresenter;
        this.logs = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactGroup callLogResult = (ContactGroup) obj;
        NullChecks.checkParameterIsNotNull(callLogResult, "it");
        // finishAction is called right after the add task is handed to BackgroundTasks.run, with
        // nothing in between.
        AddToNewGroupAction addToNewGroupAction = new AddToNewGroupAction(this.presenter, this.logs, callLogResult);
        BackgroundTasks.run(addToNewGroupAction);
        this.presenter.finishActionMode();
        return Unit.INSTANCE;
    }
}
