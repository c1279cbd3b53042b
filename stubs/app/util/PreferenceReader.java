// Stand-in for the ad SDK's preference reader: the value stored under the key in the default preferences.
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceReader {
    public static Object read(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}
