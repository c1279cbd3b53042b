// Stand-in for the measurement interpreter's scope check.
package k7;

import java.util.Objects;

public final class ScopeCheck {
    public static void check(Scope scope) {
        Objects.requireNonNull(scope, "scope");
    }
}
