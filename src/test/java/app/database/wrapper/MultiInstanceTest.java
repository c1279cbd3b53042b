/*
 * Checks multi-instance invalidation. Several TrackerBinder clients register callbacks with
 * MultiInstanceInvalidationService under a database name. A broadcast from one client reaches only
 * the other clients of that same database, which pass it to the observers of their
 * InvalidationTracker. Unregistering through a raw binder transaction stops delivery to that
 * client. A second test shows how removing an observer changes a tracker's per-table counts and
 * flags.
 */
package app.database.wrapper;

import static org.junit.Assert.*;

import android.os.Parcel;

import androidx.room.MultiInstanceInvalidationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiInstanceTest {
    /**
     * Records each onInvalidated call as the client name plus its tables. The list is shared by
     * all clients, so the order of delivery across clients is visible.
     */
    final List<String> seen = new ArrayList<>();

    /**
     * Each client tracks two tables and holds an ordinary observer of people plus a SelfObserver.
     * Broadcasts never add a self entry, so only the ordinary observer hears them.
     */
    TrackerBinder client(String name) {
        InvalidationTracker tracker = new InvalidationTracker(2);
        TrackerBinder client = new TrackerBinder(tracker, Runnable::run);
        InvalidationTracker.Observer observer = new InvalidationTracker.Observer("people") {
            public void onInvalidated(Set<String> tables) { seen.add(name + " " + tables); }
        };
        TrackerBinder.SelfObserver self = new TrackerBinder.SelfObserver("people") {
            public void onInvalidated(Set<String> tables) { seen.add(name + " self"); }
        };
        // putIfAbsent registers both observers directly in the map. client.observer names the one
        // that ObserverRunnable removes.
        tracker.observerMap.putIfAbsent(observer, new InvalidationTracker.ObserverWrapper(observer, new int[]{0, 1}, new String[]{"people"}));
        tracker.observerMap.putIfAbsent(self, new InvalidationTracker.ObserverWrapper(self, new int[]{0}, new String[]{"people"}));
        client.observer = observer;
        return client;
    }

    @Test
    public void broadcastsReachEveryOtherClientOfTheDatabaseUntilItUnregisters() throws Exception {
        MultiInstanceInvalidationService service = new MultiInstanceInvalidationService();
        MultiInstanceService proxy = new MultiInstanceService.Stub.Proxy(service.binder);
        TrackerBinder a = client("a"), b = client("b"), c = client("c");
        // Ids are handed out from 1 in registration order. c registers under another database name
        // and never hears these broadcasts.
        int idA = proxy.registerCallback(a.callback, "contacts.db");
        int idB = proxy.registerCallback(b.callback, "contacts.db");
        proxy.registerCallback(c.callback, "other.db");
        assertEquals(List.of(1, 2), List.of(idA, idB));
        // PEOPLE reaches b's observer of people, which reports just that table. The sender a hears
        // nothing.
        proxy.broadcastInvalidation(idA, new String[]{"PEOPLE", "groups"});
        assertEquals(List.of("b [people]"), seen);

        // Transaction code 2 unregisters b. The parcel must start with the service's interface
        // token, followed by b's callback binder and its id.
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
        data.writeStrongBinder(b.callback);
        data.writeInt(idB);
        service.binder.transact(2, data, reply, 0);
        // a's broadcast now reaches nobody. The only new entry comes from calling a's own callback
        // directly.
        proxy.broadcastInvalidation(idA, new String[]{"people"});
        new MultiInstanceCallback.Stub.Proxy(a.callback).onTablesInvalidated(new String[]{"people"});
        assertEquals(List.of("b [people]", "a [people]"), seen);
        // Unregistering also removes b's id from the service's name map.
        assertFalse(service.clientNames.containsKey(idB));
    }

    @Test
    public void removingTheLastObserverOfATableResyncsTriggers() {
        TrackerBinder client = client("a");
        InvalidationTracker tracker = client.tracker;
        // Removing the observer of tables 0 and 1 lowers counts 1 and 2 to 0 and 1. Afterwards
        // only table 1 is flagged pending, dirty is cleared, and the self observer is the one
        // entry left.
        tracker.tableCounts.counts[0] = 1;
        tracker.tableCounts.counts[1] = 2;
        new ObserverRunnable(client, 0).run();
        assertArrayEquals(new long[]{0, 1}, tracker.tableCounts.counts);
        assertArrayEquals(new boolean[]{false, true}, tracker.tableCounts.pending);
        assertFalse(tracker.tableCounts.dirty);
        assertEquals(1, tracker.observerMap.size());
        client.observer = null;
        // With observer unset, ObserverRunnable fails with Kotlin's
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, () -> new ObserverRunnable(client, 0).run());
    }
}
