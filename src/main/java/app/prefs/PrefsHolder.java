package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's config holder: one SharedPreferences file ("Prefs") read on every access, so a value
 * is always the last one written. Subclasses add their own keys on the same file.
 */
public class PrefsHolder {
    public final Context context;
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public int getTextColor() {
        return prefs.getInt("text_color", 0xFF333333);
    }

    public int getPrimaryColor() {
        return prefs.getInt("primary_color_2", 0xFF3F51B5);
    }

    /** 0 small, 1 medium, 2 large, 3 extra large. */
    public int getFontSize() {
        return prefs.getInt("font_size", 1);
    }

    public boolean getUseEnglish() {
        return prefs.getBoolean("use_english", false);
    }

    public boolean getAppExited() {
        return prefs.getBoolean("app_exited", false);
    }

    public void setAppExited(boolean appExited) {
        prefs.edit().putBoolean("app_exited", appExited).apply();
    }

    public int getLaunchCount() {
        return prefs.getInt("app_run_count", 0);
    }

    /** The document tree URI granted for USB (OTG) storage, or "" before one is granted. */
    public String getOTGTreeUri() {
        return prefs.getString("otg_tree_uri_2", "");
    }
}
