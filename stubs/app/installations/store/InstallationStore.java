// Stand-in for Firebase Installations' PersistedInstallation: the entry kept in private preferences.
package app.installations.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstallationStore {
    private final SharedPreferences prefs;

    public InstallationStore(Context context) {
        // Firebase Installations keeps this entry in a JSON file, not in shared preferences.
        prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
    }

    public InstallationEntry read() {
        return new StoredInstallationEntry(prefs.getString("Fid", null), prefs.getInt("Status", 1));
    }

    public void write(InstallationEntry entry) {
        prefs.edit().putString("Fid", entry.id).putInt("Status", entry.status).commit();
    }
}
