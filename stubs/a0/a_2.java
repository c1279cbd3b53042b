// Stand-in for the ad SDK's checkNotNull.
package a0;

public final class a_2 {
    public static <T> T x(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
