/*
 * Runnable with two actions chosen by kind. Kind 0 removes a tracker binder's observer from its
 * tracker, lowers the observer count of each table the observer watched, and asks the tracker to
 * sync triggers when any count reaches zero. Any other kind reloads the contact shown on a
 * view-contact screen.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import java.util.Arrays;
import java.util.Objects;

public final class ObserverRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ObserverRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackerBinder trackerBinder = (TrackerBinder) this.target;
                NullChecks.checkParameterIsNotNull(trackerBinder, "this$0");
                InvalidationTracker invalidationTracker = trackerBinder.tracker;
                // A null observer means the binder's observer was never set, which ends in the
                // uninitialized-property error below.
                InvalidationTracker.Observer observer = trackerBinder.observer;
                if (observer != null) {
                    Objects.requireNonNull(invalidationTracker);
                    InvalidationTracker.ObserverWrapper wrapper;
                    synchronized (invalidationTracker.observerMap) {
                        wrapper = invalidationTracker.observerMap.remove(observer);
                    }
                    // No wrapper means the observer was no longer in the map, so no count changes.
                    if (wrapper != null) {
                        InvalidationTracker.TableCounts tableCounts = invalidationTracker.tableCounts;
                        int[] tableIds = wrapper.tableIds;
                        // The loop runs over a copy of the wrapper's table ids.
                        int[] copyOf = Arrays.copyOf(tableIds, tableIds.length);
                        Objects.requireNonNull(tableCounts);
                        NullChecks.checkParameterIsNotNull(copyOf, "tableIds");
                        boolean changed;
                        // Counts change only while holding the tableCounts lock.
                        synchronized (tableCounts) {
                            changed = false;
                            for (int tableId : copyOf) {
                                // Each watched table's count drops by one: a count of 2 becomes 1
                                // and nothing more happens, while 1 becomes 0 and marks the counts
                                // dirty.
                                long count = tableCounts.counts[tableId];
                                tableCounts.counts[tableId] = count - 1;
                                // The last observer of a table is gone.
                                if (count == 1) {
                                    tableCounts.dirty = true;
                                    changed = true;
                                }
                            }
                        }
                        // Triggers sync after the counts lock is released, at most once per run
                        // however many tables reached zero.
                        if (changed) {
                            invalidationTracker.syncTriggers();
                            return;
                        }
                        return;
                    }
                    return;
                }
                NullChecks.throwUninitializedProperty("observer");
                throw null;
            default:
                Activity_mycontact_Viewcontact activity_mycontact_Viewcontact = (Activity_mycontact_Viewcontact) this.target;
                int mode = Activity_mycontact_Viewcontact.defaultMode;
                NullChecks.checkParameterIsNotNull(activity_mycontact_Viewcontact, "this$0");
                activity_mycontact_Viewcontact.reloadContact();
                return;
        }
    }
}
