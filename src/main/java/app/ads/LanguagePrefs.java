package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's onboarding and language store. Besides the members below, callers write the flags
 * "first_language", "show_intro_one" and "show_intro_two" through {@link #editor} and read "start"
 * through {@link #sharedPreferences}.
 */
public final class LanguagePrefs {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public LanguagePrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /** The saved language code ("eng" for English, "fr", "ar", ...); "eng" until one is saved. */
    public String getLanguage() {
        return sharedPreferences.getString("language", "eng");
    }

    public void setLanguage(String language) {
        editor.putString("language", language).apply();
    }

    /** The code the language screen preselects: the saved language. */
    public String getType() {
        return getLanguage();
    }

    public void setStart(boolean start) {
        editor.putBoolean("start", start).apply();
    }

    public void setPermissionsCompleted(boolean completed) {
        editor.putBoolean("permissions_completed", completed).apply();
    }
}
