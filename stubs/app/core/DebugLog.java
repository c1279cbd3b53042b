// Stand-in for Volley's VolleyLog as the ad SDK names it.
package app.core;

import android.util.Log;

public final class DebugLog {
    public static boolean ENABLED = Log.isLoggable("Volley", Log.VERBOSE);

    /**
     * Ignores ENABLED, unlike Volley, which checks it here.
     */
    public static void verbose(String format, Object... args) {
        Log.v("Volley", String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", String.format(format, args));
    }
}
