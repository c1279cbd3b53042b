// Stand-in for Lottie's MiscUtils as the ad SDK names it.
package app.animation.util;

import android.graphics.PointF;

public final class MathUtils {
    public static final PointF tempPoint = new PointF();

    public static int lerp(int a, int b, float percentage) {
        return (int) (a + percentage * (b - a));
    }
}
