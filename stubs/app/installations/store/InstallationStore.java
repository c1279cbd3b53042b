// Stand-in for Firebase Installations' PersistedInstallation (here app.installations.store.InstallationStore): the entry kept in the app's preferences.
package app.installations.store;

import android.content.Context;
import android.content.SharedPreferences;

public class InstallationStore {
    private final SharedPreferences prefs;

    public InstallationStore(Context context) {
        this.prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    public InstallationEntry read() {
        return new StoredInstallationEntry(prefs.getString("fid", null), prefs.getInt("status", 0));
    }

    public void write(InstallationEntry entry) {
        prefs.edit().putString("fid", entry.id).putInt("status", entry.status).commit();
    }
}
