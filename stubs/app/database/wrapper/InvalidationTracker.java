// Stand-in for androidx.room's InvalidationTracker: observers by table, per-table observer counts, trigger sync.
package app.database.wrapper;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.HashSet;
import java.util.Set;

public class InvalidationTracker {
    public final Object lock = new Object();
    public boolean pendingSync;
    public final TableCounts tableCounts;
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public InvalidationTracker(int tableCount) {
        tableCounts = new TableCounts(tableCount);
    }

    /** Brings each table's trigger state in line with whether it still has observers. */
    public void syncTriggers() {
        // Only the pending flags are recomputed here, with no SQL run; Room's tracker instead
        // creates or drops SQLite triggers for each table whose observed state changed.
        synchronized (tableCounts) {
            if (!tableCounts.dirty) {
                return;
            }
            for (int i = 0; i < tableCounts.counts.length; i++) {
                tableCounts.pending[i] = tableCounts.counts[i] > 0;
            }
            tableCounts.dirty = false;
        }
    }

    public static final class TableCounts {
        public final long[] counts;
        public final boolean[] pending;
        public boolean dirty;

        public TableCounts(int tableCount) {
            counts = new long[tableCount];
            pending = new boolean[tableCount];
        }
    }

    public abstract static class Observer {
        public final String[] tables;

        public Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    public static final class ObserverWrapper {
        public final Observer observer;
        public final int[] tableIds;
        public final String[] tableNames;

        public ObserverWrapper(Observer observer, int[] tableIds, String[] tableNames) {
            this.observer = observer;
            this.tableIds = tableIds;
            this.tableNames = tableNames;
        }

        /** Tells the observer which of its tables, matched without case, were invalidated. */
        public void handleInvalidation(String[] tables) {
            Set<String> invalidated = new HashSet<>();
            for (String table : tables) {
                for (String name : tableNames) {
                    if (name.equalsIgnoreCase(table)) {
                        invalidated.add(name);
                    }
                }
            }
            if (!invalidated.isEmpty()) {
                observer.onInvalidated(invalidated);
            }
        }
    }
}
