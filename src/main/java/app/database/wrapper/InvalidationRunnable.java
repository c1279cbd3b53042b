/*
 * Runnable with two actions chosen by kind. Kind 0 takes a tracker binder and an array of table
 * names and, while holding the tracker's observer-map lock, hands a copy of the names to the
 * wrapper of each registered observer except the binder's own. Any other kind finishes a contact
 * deletion on an adapter: when no contacts remain it reloads the tabs and shows the empty state,
 * otherwise it drops the deleted rows and reloads the tabs.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.calllog.ContactsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.contacts.interfaces.ContactsRefresher;
import com.bravelix.vpnmaster.activities.SimpleActivity;

public final class InvalidationRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target, arg;

    public /* synthetic */ InvalidationRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackerBinder trackerBinder = (TrackerBinder) this.target;
                // The names arrive here from MultiInstanceCallback.Stub.onTransact, which reads
                // them from another process for call code 1.
                String[] strArr = (String[]) this.arg;
                NullChecks.checkParameterIsNotNull(trackerBinder, "this$0");
                NullChecks.checkParameterIsNotNull(strArr, "$tables");
                InvalidationTracker invalidationTracker = trackerBinder.tracker;
                // Wrappers receive a copy, so nothing they do to the array reaches the caller's
                // array.
                String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                Objects.requireNonNull(invalidationTracker);
                NullChecks.checkParameterIsNotNull(copyOf, "tables");
                // The whole loop holds the map lock, so other code that locks the map cannot add
                // or remove observers while it runs.
                synchronized (invalidationTracker.observerMap) {
                    Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> iterator = invalidationTracker.observerMap.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry = iterator.next();
                        NullChecks.checkNotNullMessage(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = entry.getKey();
                        InvalidationTracker.ObserverWrapper wrapper = entry.getValue();
                        Objects.requireNonNull(observer);
                        // Every observer except the binder's own one is notified.
                        if (!(observer instanceof TrackerBinder.SelfObserver)) {
                            // Every notified wrapper gets the same copied array.
                            wrapper.handleInvalidation(copyOf);
                        }
                    }
                }
                return;
            default:
                ContactsAdapter contactsAdapter = (ContactsAdapter) this.target;
                // The row positions later handed to removeDeletedRows.
                ArrayList<Integer> positions = (ArrayList) this.arg;
                NullChecks.checkParameterIsNotNull(contactsAdapter, "this$0");
                NullChecks.checkParameterIsNotNull(positions, "$positions");
                // An empty list has the contacts, favourites and groups tabs reloaded and shows the
                // empty state. No rows are removed.
                if (contactsAdapter.contacts.isEmpty()) {
                    ContactsRefresher refresher = contactsAdapter.callback;
                    if (refresher != null) {
                        // The three tab masks are ORed into one bit set, so a single refresh call
                        // covers all three tabs.
                        refresher.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK | SimpleActivity.GROUPS_TAB_MASK);
                    }
                    contactsAdapter.showEmpty();
                    return;
                }
                // A non-empty list removes the positions, then has the contacts and favourites tabs
                // reloaded. The callback may be null in either path.
                contactsAdapter.removeDeletedRows(positions);
                ContactsRefresher refresher = contactsAdapter.callback;
                if (refresher != null) {
                    // Only the contacts and favourites tabs are reloaded here; the groups tab is
                    // not.
                    refresher.refreshContacts(SimpleActivity.CONTACTS_TAB_MASK | SimpleActivity.FAVORITES_TAB_MASK);
                    return;
                }
                return;
        }
    }
}
