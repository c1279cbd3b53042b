// Stand-in for the player's utility class; SDK_INT is its SDK level constant.
package app.core;

public final class PlayerUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
