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
import app.contacts.models.ContactGroup;

/**
 * No-argument callback that removes the given groups for the chosen result's id, then moves the
 * presenter's dialog to state 3.
 */
public final class ReloadCallLogsAction extends Lambda implements Function0 {
    public final ContactsAdapter presenter;
    public final ArrayList<Contact> logs;
    public final ContactGroup result;

    public ReloadCallLogsAction(ContactsAdapter callLogPresenter, ArrayList<Contact> arrayList, ContactGroup callLogResult) {
        super(0);
        this.presenter = callLogPresenter;
        this.logs = arrayList;
        this.result = callLogResult;
    }

    @Override
    public final Object invoke() {
        BaseSimpleActivity accountManager = this.presenter.account;
        ArrayList<Contact> arrayList = this.logs;
        Long l = this.result.id;
        // The result id must be non-null; the check throws before any removal happens.
        NullChecks.checkNotNull((Object) l);
        ContactScreenHelpers.addContactsToGroup(accountManager, arrayList, l);
        ContactsRefresher linearLayout = this.presenter.callback;
        // The presenter may have no dialog attached, in which case only the removal happens.
        if (linearLayout != null) {
            accountManager.runOnUiThread(() -> linearLayout.refreshContacts(3));
        }
        return Unit.INSTANCE;
    }
}
