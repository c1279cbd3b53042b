package androidx.fragment.app;

import android.content.SharedPreferences;

/** The config's Boolean setter, outlined: stores the value under the key. */
public final class BooleanPreference {
    private BooleanPreference() {
    }

    public static void save(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
