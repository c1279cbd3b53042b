// Stand-in for the ad SDK's shaded Tink EnumTypeProtoConverter (proto enum to Tink value).
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class EnumConverter {
    private final Map<Object, Object> fromProto = new HashMap<>();

    public EnumConverter(Object... protoAndValue) {
        for (int i = 0; i < protoAndValue.length; i += 2) {
            fromProto.put(protoAndValue[i], protoAndValue[i + 1]);
        }
    }

    /**
     * One-way only; Tink's converter also maps values back to proto enums.
     */
    public Object fromProto(Object proto) throws GeneralSecurityException {
        Object value = fromProto.get(proto);
        if (value == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + proto);
        }
        return value;
    }
}
