// Stand-in for Firebase Installations' FirebaseInstallations (here app.installations.InstallationIdManager): makes the installation id and keeps the last entry read.
package app.installations;

import app.installations.store.InstallationEntry;
import app.installations.store.InstallationStore;
import app.platform.PlatformApp;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InstallationIdManager {
    public static final Object LOCK = new Object();

    public final PlatformApp app;
    public final InstallationStore store;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile InstallationEntry lastEntry;

    public InstallationIdManager(PlatformApp app) {
        this.app = app;
        this.store = new InstallationStore(app.context);
    }

    /** readExistingIidOrCreateFid: a new random id. */
    public String createId(InstallationEntry entry) {
        return UUID.randomUUID().toString();
    }

    /** The post-read notify step. */
    public void onEntryLoaded(InstallationEntry entry) {
        lastEntry = entry;
    }
}
