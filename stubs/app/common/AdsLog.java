// Stand-in for the ad SDK's logger.
package app.common;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
