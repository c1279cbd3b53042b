package androidx.fragment.app;

import android.content.SharedPreferences;

/** The config's Int setter, outlined: stores the value under the key. */
public final class b1_2 {
    private b1_2() {
    }

    public static void h(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
