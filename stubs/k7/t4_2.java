// Stand-in for the measurement interpreter's scope check.
package k7;

import java.util.Objects;

public final class t4_2 {
    public static void c(v3_2 scope) {
        Objects.requireNonNull(scope, "scope");
    }
}
