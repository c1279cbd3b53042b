// Stand-in for Media3's Util.areEqual as the ad SDK names it.
package app.core;

import java.util.Objects;

public final class Utils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
