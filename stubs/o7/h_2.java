// Stand-in for the measurement library's consent settings: "G1" then one char per type, '1' granted, '0' denied.
package o7;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

public final class h_2 {
    public final Map<g_2, Boolean> a = new EnumMap<>(g_2.class);

    public static h_2 b(String consent) {
        h_2 settings = new h_2();
        if (consent != null && consent.startsWith("G1")) {
            g_2[] types = g_2.values();
            for (int i = 0; i < types.length && i + 2 < consent.length(); i++) {
                char c = consent.charAt(i + 2);
                if (c == '0' || c == '1') {
                    settings.a.put(types[i], c == '1');
                }
            }
        }
        return settings;
    }

    /** True when any of the given types differs from the other settings. */
    public boolean g(h_2 other, g_2[] types) {
        for (g_2 type : types) {
            if (!Objects.equals(a.get(type), other.a.get(type))) {
                return true;
            }
        }
        return false;
    }
}
