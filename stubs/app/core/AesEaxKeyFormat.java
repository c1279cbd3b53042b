// Stand-in for the ad SDK's shaded Tink AesEaxKeyFormat proto: Tink's proto parses.
package app.core;

import com.google.android.gms.internal.ads.ShadedInvalidProtocolBufferException;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesEaxKeyFormat {
    private final com.google.crypto.tink.proto.AesEaxKeyFormat proto;

    private AesEaxKeyFormat(com.google.crypto.tink.proto.AesEaxKeyFormat proto) {
        this.proto = proto;
    }

    /**
     * Tink's unshaded proto does the parsing, and its parse error comes back as the shaded
     * exception type.
     */
    public static AesEaxKeyFormat parseFrom(ByteString value, ProtoRegistry registry) throws ShadedInvalidProtocolBufferException {
        try {
            return new AesEaxKeyFormat(com.google.crypto.tink.proto.AesEaxKeyFormat.parseFrom(value, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ShadedInvalidProtocolBufferException(e);
        }
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    public AesEaxParams getParams() {
        return proto.getParams();
    }
}
