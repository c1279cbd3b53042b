// Stand-in for the ad SDK's debug logger.
package app.util;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.v("Ads", message);
    }
}
