// Stand-in for Play services' Preconditions (not-null and main-thread checks).
package services;

import android.os.Looper;

public final class Checks {
    public static <T> T notNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void onMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
