package localization;

import android.os.Build;

/** Where the app's language is set by the system (Android 13 per-app languages). */
public final class LocaleHelper {
    /** True from Android 13 on, where the system applies the per-app language itself. */
    public static boolean systemSetsLanguage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
