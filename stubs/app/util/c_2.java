// Stand-in for the ad SDK's preference reader: the value stored under the key in the default preferences.
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class c_2 {
    public static Object b(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}
