// Stand-in for Firebase's FirebaseApp as Firebase Installations uses it (its context; never deleted here).
package app.platform;

import android.content.Context;

public final class PlatformApp {
    public final Context context;

    public PlatformApp(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The app is never deleted in this build, so it is always usable. */
    public void ensureUsable() {
    }
}
