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
    public final ContactsAdapter adapter;
    public final ArrayList<Contact> contacts;

    public GroupCreatedCallback(ContactsAdapter adapter, ArrayList<Contact> contacts) {
        super(1);
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactGroup group = (ContactGroup) obj;
        NullChecks.checkParameterIsNotNull(group, "it");
        // finishActionMode is called right after the add task is handed to BackgroundTasks.run, with
        // nothing in between.
        AddToNewGroupAction addToNewGroupAction = new AddToNewGroupAction(this.adapter, this.contacts, group);
        BackgroundTasks.run(addToNewGroupAction);
        this.adapter.finishActionMode();
        return Unit.INSTANCE;
    }
}
