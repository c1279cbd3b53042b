package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.calllog.ContactsAdapter;

import java.util.ArrayList;
import java.util.Objects;

import app.contacts.interfaces.ContactsRefresher;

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
                // An empty list reports event 11 and shows the empty state instead of
                // removing rows.
                if (contactsAdapter.contacts.isEmpty()) {
                    ContactsRefresher loadingDialog = contactsAdapter.callback;
                    if (loadingDialog != null) {
                        loadingDialog.refreshContacts(11);
                    }
                    contactsAdapter.showEmpty();
                    return;
                }
                // A non-empty list removes the given positions, then reports event 9. The
                // callback is optional in both paths.
                contactsAdapter.removeDeletedRows(positions);
                ContactsRefresher loadingDialog2 = contactsAdapter.callback;
                if (loadingDialog2 != null) {
                    loadingDialog2.refreshContacts(9);
                    return;
                }
                return;
        }
    }
}
