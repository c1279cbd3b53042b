/*
 * Runnable that picks one of four actions by its type code and casts arg to the owner that action
 * needs: 0 refreshes a view-contact activity, 1 invokes a Function0, 2 loads or creates an
 * installation entry, and anything else checks registered fingerprints. The caller must pair type
 * and arg correctly, since a mismatch fails with ClassCastException only when run.
 */
package app.contacts;

import app.ads.overlay.NullChecks;
import kotlin.jvm.functions.Function0;
import app.installations.InstallationIdManager;
import app.installations.InstallationIdTask;
import app.installations.store.InstallationEntry;
import app.installations.store.InstallationStore;
import app.installations.store.StoredInstallationEntry;
import app.platform.PlatformApp;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;
import com.simplemobiletools.commons.views.FingerprintTab;

import app.core.ProcessLock;

/**
 * Runs one of several deferred actions, chosen by type.
 */
public final class DeferredTask implements Runnable {

    public final int type;
    public final Object arg;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final Activity_mycontact_Viewcontact activity = (Activity_mycontact_Viewcontact) arg;
                NullChecks.checkParameterIsNotNull(activity, "this$0");
                activity.refreshViews();
                return;
            case 1:
                final Function0 callback = (Function0) arg;
                NullChecks.checkParameterIsNotNull(callback, "$callback");
                callback.invoke();
                return;
            case 2:
                final InstallationIdManager manager = (InstallationIdManager) arg;
                InstallationEntry entry;
                // The in-process LOCK plus the process lock make read, id creation and write a
                // single step, so callers going through these locks do not both see an entry
                // needing an id and each write their own.
                synchronized (InstallationIdManager.LOCK) {
                    PlatformApp app = manager.app;
                    app.ensureUsable();
                    // Guards the stored entry against other processes while it is read and updated.
                    ProcessLock lock = ProcessLock.acquire(app.context);
                    try {
                        entry = manager.store.read();
                        if (entry.needsId()) {
                            String id = manager.createId(entry);
                            InstallationStore store = manager.store;
                            StoredInstallationEntry stored = (StoredInstallationEntry) entry;
                            StoredInstallationEntry.Builder builder = new StoredInstallationEntry.Builder(stored);
                            builder.id = id;
                            builder.status = 3;
                            entry = builder.build();
                            store.write(entry);
                        }
                    } finally {
                        // acquire may return null, in which case only the in-process LOCK guards
                        // the entry.
                        if (lock != null) lock.release();
                    }
                }
                // Runs after both locks are released and receives either the entry as read or the
                // updated one; the follow-up InstallationIdTask then runs on the manager's
                // executor.
                manager.onEntryLoaded(entry);
                manager.executor.execute(new InstallationIdTask(manager));
                return;
            default:
                final FingerprintTab fingerprintTab = (FingerprintTab) arg;
                NullChecks.checkParameterIsNotNull(fingerprintTab, "this$0");
                fingerprintTab.checkRegisteredFingerprints();
                return;
        }
    }

    public DeferredTask(Object arg, int type) {
        this.type = type;
        this.arg = arg;
    }
}
