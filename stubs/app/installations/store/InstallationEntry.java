// Stand-in for Firebase Installations' PersistedInstallationEntry: the stored id and its status.
package app.installations.store;

public abstract class InstallationEntry {
    public final String id;
    public final int status;

    InstallationEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }

    /** True while no installation id has been generated. */
    public boolean needsId() {
        return id == null;
    }
}
