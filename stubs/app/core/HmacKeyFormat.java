// Stand-in for the ad SDK's shaded Tink HmacKeyFormat proto: Tink's proto parses.
package app.core;

import com.google.android.gms.internal.ads.ShadedInvalidProtocolBufferException;
import com.google.crypto.tink.proto.HmacParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class HmacKeyFormat {
    private final com.google.crypto.tink.proto.HmacKeyFormat proto;

    private HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat proto) {
        this.proto = proto;
    }

    public static HmacKeyFormat parseFrom(ByteString value, ProtoRegistry registry) throws ShadedInvalidProtocolBufferException {
        try {
            return new HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat.parseFrom(value, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ShadedInvalidProtocolBufferException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    public HmacParams getParams() {
        return proto.getParams();
    }
}
