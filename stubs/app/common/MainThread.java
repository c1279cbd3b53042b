// Stand-in for the ad SDK's main-thread handler.
package app.common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
