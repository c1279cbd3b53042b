// Stand-in for Firebase Installations' AutoValue entry and its builder (here app.installations.store.StoredInstallationEntry).
package app.installations.store;

public class StoredInstallationEntry extends InstallationEntry {
    public StoredInstallationEntry(String id, int status) {
        super(id, status);
    }

    public static final class Builder {
        public String id;
        public int status;

        public Builder(StoredInstallationEntry entry) {
            this.id = entry.id;
            this.status = entry.status;
        }

        public StoredInstallationEntry build() {
            return new StoredInstallationEntry(id, status);
        }
    }
}
