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
 * No-argument callback that adds the given contacts to the group just created (result), then moves the
 * presenter's dialog to state 3.
 */
public final class AddToNewGroupAction extends Lambda implements Function0 {
    public final ContactsAdapter presenter;
    public final ArrayList<Contact> logs;
    public final ContactGroup result;

    public AddToNewGroupAction(ContactsAdapter callLogPresenter, ArrayList<Contact> arrayList, ContactGroup callLogResult) {
        super(0);
        this.presenter = callLogPresenter;
        this.logs = arrayList;
        this.result = callLogResult;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity activity = this.presenter.localizedActivity;
        Long l = this.result.id;
        // The result id must be non-null; the check throws before any contact is added.
        NullChecks.checkNotNull(l);
        ContactScreenHelpers.addContactsToGroup(activity, this.logs, l);
        ContactsRefresher refresher = this.presenter.callback;
        // The presenter may have no dialog attached, in which case only the adding happens.
        if (refresher != null) {
            activity.runOnUiThread(() -> refresher.refreshContacts(SimpleActivity.GROUPS_TAB_MASK));
        }
        return Unit.INSTANCE;
    }
}
