// Stand-in for Media3's Assertions as the ad SDK names it.
package app.util;

public final class Assertions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
