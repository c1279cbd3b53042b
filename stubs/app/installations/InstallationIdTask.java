// Stand-in for Firebase Installations' server registration step; there is no backend, so the id stays local.
package app.installations;

public final class InstallationIdTask implements Runnable {
    public final InstallationIdManager manager;

    public InstallationIdTask(InstallationIdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
