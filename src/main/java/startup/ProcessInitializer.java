package startup;

import android.app.Application;

/** The process-wide set-up App.onCreate runs before it applies the saved language. */
public final class ProcessInitializer {
    /** Nothing in the app says what else it sets up; ads and language are set up by App itself. */
    public static void initialize(Application application) {
    }
}
