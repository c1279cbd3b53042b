// Stand-in for the ad SDK's flag store: INSTANCE.flags.get(key) gives the flag's value, false when unset.
package b6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new ConcurrentHashMap<>();

        public Object get(Object key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
