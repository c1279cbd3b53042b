// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log under "Ads".
package sdk;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
