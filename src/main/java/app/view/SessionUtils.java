package app.view;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import app.prefs.PrefsHolder;

import com.bravelix.vpnmaster.R;

/** Context helpers of the screens: toasts, the base config and what is read from it. */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static PrefsHolder getBaseConfig(Context context) {
        return new PrefsHolder(context);
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void logError(Context context, Exception exception) {
        Toast.makeText(context, context.getString(R.string.unknown_error_occurred) + ": " + exception, Toast.LENGTH_LONG).show();
    }

    /** The label of the stored font size (0 small .. 3 extra large). */
    public static String getFontSizeText(Context context) {
        int[] labels = {R.string.small, R.string.medium, R.string.large, R.string.extra_large};
        return context.getString(labels[getBaseConfig(context).getFontSize()]);
    }

    public static int getThemeColor(Context context) {
        return getBaseConfig(context).getPrimaryColor();
    }

    public static String getStoragePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The text colour the adapters paint with. */
    public static int getTextColor(Context context) {
        return getBaseConfig(context).getTextColor();
    }
}
