// Stand-in for the shrinker's outlined null check that the merged runnables call as b_2.c(Object).
package androidx.recyclerview.widget;

import java.util.Objects;

public final class b_2 {
    public static void c(Object obj) {
        Objects.requireNonNull(obj);
    }
}
