// Stand-in for Firebase's FirebaseApp (here app.platform.PlatformApp): the application context and the deleted check.
package app.platform;

import android.content.Context;

public class PlatformApp {
    public final Context context;
    public boolean deleted;

    public PlatformApp(Context context) {
        this.context = context.getApplicationContext();
    }

    /** checkNotDeleted */
    public void ensureUsable() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
