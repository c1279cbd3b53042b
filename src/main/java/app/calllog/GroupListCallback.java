package app.calllog;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;

import com.simplemobiletools.commons.models.RadioItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import com.simplemobiletools.commons.dialogs.RadioGroupDialog;

import java.util.ArrayList;

/**
 * Turns the loaded groups into picker entries, adds a create-new entry, and opens the picker for
 * the selected contacts.
 */
public final class GroupListCallback extends Lambda implements Function1 {
    public final ArrayList<RadioItem> groups;
    public final ContactsAdapter adapter;

    public GroupListCallback(ArrayList<RadioItem> groups, ContactsAdapter adapter) {
        super(1);
        this.groups = groups;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object object) {
        Iterable iterable;
        NullChecks.checkParameterIsNotNull(object, "it");
        iterable = (Iterable) ((ArrayList) object);

        // Entries are appended to the passed list, which is not cleared first.
        ArrayList<RadioItem> items = groups;
        for (Object obj : iterable) {
            Long groupId = ((ContactGroup) obj).id;
            // Each group id must be non-null. Narrowing to int wraps ids above Integer.MAX_VALUE.
            NullChecks.checkNotNull(groupId);
            int id = ((int) (groupId.longValue()));
            String name = ((ContactGroup) obj).title;

            items.add(new RadioItem(id, name));
        }

        ContactsAdapter presenter = adapter;
        Integer id2 = presenter.newGroupId;
        String createNewGroup = presenter.activity.getString(R.string.create_new_group);
        NullChecks.checkNotNullWithPrefix(createNewGroup, "activity.getString(R.string.create_new_group)");

        // The create-new entry is always last and uses newGroupId.
        RadioItem newGroupItem = new RadioItem(id2, createNewGroup, id2);
        items.add(newGroupItem);
        ContactsAdapter owner = adapter;

        ArrayList<Contact> selectedContacts = owner.getSelectedContacts();

        BaseSimpleActivity hostActivity = owner.activity;
        GroupPickedCallback addToGroupCallback = new GroupPickedCallback(owner, selectedContacts);
        new RadioGroupDialog(hostActivity, items, 0, 0, addToGroupCallback);
        return Unit.INSTANCE;
    }

}
