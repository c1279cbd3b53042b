// Stand-in for the player's utility class; a_5 is its SDK level constant.
package app.core;

public final class nx1 {
    public static final int a_5 = android.os.Build.VERSION.SDK_INT;
}
