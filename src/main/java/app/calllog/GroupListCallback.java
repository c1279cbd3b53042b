/*
 * Runs once the contact groups are loaded for the add-to-group action. It turns each group into a
 * radio item keyed by its id and appends a create-new-group item keyed by the adapter's
 * newGroupId. It then opens a RadioGroupDialog on the adapter's activity, and the choice goes to
 * GroupPickedCallback.
 */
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

public final class GroupListCallback extends Lambda implements Function1 {
    public final ArrayList<RadioItem> items;
    public final ContactsAdapter adapter;

    public GroupListCallback(ArrayList<RadioItem> items, ContactsAdapter adapter) {
        super(1);
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object object) {
        Iterable iterable;
        NullChecks.checkParameterIsNotNull(object, "it");
        iterable = (ArrayList) object;

        for (Object group : iterable) {
            Long groupId = ((ContactGroup) group).id;
            NullChecks.checkNotNull(groupId);
            // Group ids are long but radio item ids are int, so each id is narrowed; 42L becomes
            // 42, and ids beyond the int range wrap.
            int id = ((int) (groupId.longValue()));
            String name = ((ContactGroup) group).title;

            items.add(new RadioItem(id, name));
        }

        Integer newGroupId = adapter.newGroupId;
        String createNewGroup = adapter.activity.getString(R.string.create_new_group);
        NullChecks.checkNotNullWithPrefix(createNewGroup, "activity.getString(R.string.create_new_group)");

        RadioItem newGroupItem = new RadioItem(newGroupId, createNewGroup, newGroupId);
        items.add(newGroupItem);

        // The selection is read now, so the dialog acts on the contacts selected when the groups
        // arrived.
        ArrayList<Contact> selectedContacts = adapter.getSelectedContacts();

        BaseSimpleActivity hostActivity = adapter.activity;
        GroupPickedCallback addToGroupCallback = new GroupPickedCallback(adapter, selectedContacts);
        new RadioGroupDialog(hostActivity, items, 0, 0, addToGroupCallback);
        return Unit.INSTANCE;
    }

}
