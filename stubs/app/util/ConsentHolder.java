// Stand-in for the ad SDK's consent holder: latest keeps the latest value read from the preferences; write writes one.
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentHolder {
    public static ConsentLogger logger;
    public final AtomicReference<Object> latest = new AtomicReference<>();

    public static void write(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
