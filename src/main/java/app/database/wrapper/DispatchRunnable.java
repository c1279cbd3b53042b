package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.calllog.ContactsAdapter;

import java.util.ArrayList;
import java.util.Objects;

import app.contacts.interfaces.ContactsRefresher;
import com.bravelix.vpnmaster.activities.SimpleActivity;

/**
 * The work is picked by kind. target and arg are cast to the types the chosen branch expects, so a
 * mismatched pair fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target, arg;

    public /* synthetic */ DispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // This branch always ends in an exception.
                Runnable runnable = (Runnable) this.target;
                Objects.requireNonNull(this.arg);
                NullChecks.checkParameterIsNotNull(runnable, "$command");
                NullChecks.checkParameterIsNotNull(null, "this$0");
                throw null;
            default:
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.target;
                ArrayList<Integer> positions = (ArrayList) this.arg;
                NullChecks.checkParameterIsNotNull(contactsAdapter, "this$0");
                NullChecks.checkParameterIsNotNull(positions, "$positions");
                // An empty list has the contacts, favourites and groups tabs reloaded and shows the
                // empty state instead of removing rows.
                if (contactsAdapter.contacts.isEmpty()) {
                    ContactsRefresher refresher = contactsAdapter.callback;
                    if (refresher != null) {
                        refresher.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK | SimpleActivity.GROUPS_TAB_MASK);
                    }
                    contactsAdapter.showEmpty();
                    return;
                }
                // A non-empty list removes the given positions, then has the contacts and favourites
                // tabs reloaded. The callback is optional in both paths.
                contactsAdapter.removeDeletedRows(positions);
                ContactsRefresher refresher = contactsAdapter.callback;
                if (refresher != null) {
                    refresher.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK);
                    return;
                }
                return;
        }
    }
}
