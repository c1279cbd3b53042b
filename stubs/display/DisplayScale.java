// Stand-in for the animation library's Utils.dpScale: the screen density.
package display;

import android.content.res.Resources;

public final class DisplayScale {
    public static float value() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
