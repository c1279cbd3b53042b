// Stand-in for Firebase Installations' PersistedInstallationEntry (here app.installations.store.InstallationEntry): the installation id and its registration status.
package app.installations.store;

public class InstallationEntry {
    public final String id;
    public final int status;

    public InstallationEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }

    /** isNotGenerated: no id yet. */
    public boolean needsId() {
        return id == null || id.isEmpty();
    }
}
