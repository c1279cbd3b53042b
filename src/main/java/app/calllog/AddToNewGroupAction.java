package app.calllog;

import app.ads.overlay.NullChecks;

import java.util.ArrayList;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.interfaces.ContactsRefresher;
import app.contacts.models.Contact;
import com.bravelix.vpnmaster.activities.SimpleActivity;
import app.contacts.models.ContactGroup;

/**
 * No-argument callback that adds the given contacts to the group just created, then has the
 * adapter's refresher reload the groups tab.
 */
public final class AddToNewGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter adapter;
    public final ArrayList<Contact> contacts;
    public final ContactGroup group;

    public AddToNewGroupAction(ContactsAdapter adapter, ArrayList<Contact> contacts, ContactGroup group) {
        super(0);
        this.adapter = adapter;
        this.contacts = contacts;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.adapter.localizedActivity;
        Long groupId = this.group.id;
        // The group id must be non-null; the check throws before any contact is added.
        NullChecks.checkNotNull(groupId);
        ContactScreenHelpers.addContactsToGroup(activity, this.contacts, groupId);
        ContactsRefresher refresher = this.adapter.callback;
        // The adapter may have no refresher, in which case only the adding happens.
        if (refresher != null) {
            activity.runOnUiThread(() -> refresher.refreshContacts(SimpleActivity.GROUPS_TAB_MASK));
        }
        return Unit.INSTANCE;
    }
}
