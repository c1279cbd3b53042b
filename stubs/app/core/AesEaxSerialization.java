// Stand-in for the ad SDK's shaded Tink AesEaxProtoSerialization statics.
package app.core;

import app.ads.overlay.NullChecks;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class AesEaxSerialization {
    public static final ParametersParserRef parametersParser =
            new ParametersParserRef(new NullChecks(11), "type.googleapis.com/google.crypto.tink.AesEaxKey");

    public static OutputPrefix toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return OutputPrefix.TINK;
            case CRUNCHY:
            case LEGACY:
                return OutputPrefix.CRUNCHY;
            case RAW:
                return OutputPrefix.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
