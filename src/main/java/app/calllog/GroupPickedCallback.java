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
 * One-argument callback that receives the picked group's id as an Integer; any other type fails
 * the cast.
 */
public final class GroupPickedCallback extends Lambda implements Function1 {
    public final ContactsAdapter adapter;
    public final ArrayList<Contact> contacts;

    public GroupPickedCallback(ContactsAdapter adapter, ArrayList<Contact> contacts) {
        super(1);
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object obj) {
        NullChecks.checkParameterIsNotNull(obj, "it");
        int groupId = (Integer) obj;
        // Matching createNewGroupId hands off to CreateGroupDialog, and finishActionMode runs later
        // in GroupCreatedCallback. Any other value adds the contacts to that group and finishes at
        // once.
        if (groupId == adapter.createNewGroupId) {
            new CreateGroupDialog(adapter.localizedActivity, new GroupCreatedCallback(adapter, this.contacts));
        } else {
            BackgroundTasks.run(new AddToGroupAction(adapter, this.contacts, obj));
            this.adapter.finishActionMode();
        }
        return Unit.INSTANCE;
    }
}
