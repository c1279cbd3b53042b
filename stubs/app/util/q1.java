// Stand-in for the ad SDK's consent holder: c keeps the latest value read from the preferences; j writes one.
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicReference;

public final class q1 {
    public static f1_2 l;
    public final AtomicReference<Object> c = new AtomicReference<>();

    public static void j(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
