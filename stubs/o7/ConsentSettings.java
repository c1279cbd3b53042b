// Stand-in for the measurement library's consent settings: "G1" then one char per type, '1' granted, '0' denied.
package o7;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

public final class ConsentSettings {
    public final Map<ConsentType, Boolean> states = new EnumMap<>(ConsentType.class);

    public static ConsentSettings parse(String consent) {
        ConsentSettings settings = new ConsentSettings();
        if (consent != null && consent.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && i + 2 < consent.length(); i++) {
                char c = consent.charAt(i + 2);
                if (c == '0' || c == '1') {
                    settings.states.put(types[i], c == '1');
                }
            }
        }
        return settings;
    }

    /** True when any of the given types differs from the other settings. */
    public boolean differs(ConsentSettings other, ConsentType[] types) {
        for (ConsentType type : types) {
            if (!Objects.equals(states.get(type), other.states.get(type))) {
                return true;
            }
        }
        return false;
    }
}
