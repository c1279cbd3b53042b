// Stand-in for the ad SDK's crash reporter: logs what it is given.
package app.core;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter from(Context context) {
        return INSTANCE;
    }

    public void report(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
