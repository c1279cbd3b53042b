// Stand-in for Media3's Assertions under a second name the ad SDK uses.
package app.check;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        return app.util.Assertions.checkNotNull(reference);
    }
}
