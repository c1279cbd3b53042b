package androidx.fragment.app;

import android.content.SharedPreferences;

/** The config's Boolean setter, outlined: stores the value under the key. */
public final class a1_2 {
    private a1_2() {
    }

    public static void d(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
