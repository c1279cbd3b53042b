package androidx.fragment.app;

import android.content.SharedPreferences;

/** The config's Int setter, outlined: stores the value under the key. */
public final class IntPreference {
    private IntPreference() {
    }

    public static void save(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
