// Stand-in for the ad SDK's flag store: d.c.a(key) gives the flag's value, false when unset.
package b6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class u_2 {
    public static final u_2 d = new u_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new ConcurrentHashMap<>();

        public Object a(Object key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
