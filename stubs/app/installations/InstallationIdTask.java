// Stand-in for Firebase Installations' registration task (here app.installations.InstallationIdTask): with no backend, the read entry stays the manager's current one.
package app.installations;

public final class InstallationIdTask implements Runnable {
    public final InstallationIdManager manager;

    public InstallationIdTask(InstallationIdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onEntryLoaded(manager.store.read());
    }
}
