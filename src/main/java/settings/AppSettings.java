package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The "use English" switch of the app's settings, read where the app starts. */
public final class AppSettings {
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public static AppSettings get(Context context) {
        return new AppSettings(context);
    }

    /** Whether the user chose English whatever the device language. */
    public boolean useEnglish() {
        return prefs.getBoolean("use_english", false);
    }
}
