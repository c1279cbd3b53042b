package app.calllog;

import java.util.ArrayList;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.interfaces.ContactsRefresher;
import app.contacts.models.Contact;
import com.bravelix.vpnmaster.activities.SimpleActivity;

/**
 * No-argument callback that adds the given contacts to the group with the given id, then has the
 * adapter's refresher reload the groups tab.
 */
public final class AddToGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter adapter;
    public final ArrayList<Contact> contacts;
    public final Object groupId;

    public AddToGroupAction(ContactsAdapter adapter, ArrayList<Contact> contacts, Object groupId) {
        super(0);
        this.adapter = adapter;
        this.contacts = contacts;
        this.groupId = groupId;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.adapter.localizedActivity;
        // groupId must be a Number; any other type fails the cast before any is added.
        ContactScreenHelpers.addContactsToGroup(activity, this.contacts, ((Number) this.groupId).intValue());
        ContactsRefresher refresher = this.adapter.callback;
        if (refresher != null) {
            activity.runOnUiThread(() -> refresher.refreshContacts(SimpleActivity.GROUPS_TAB_MASK));
        }
        return Unit.INSTANCE;
    }
}
