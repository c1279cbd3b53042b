// Stand-in for the ad SDK's shaded Tink HmacProtoSerialization converters.
package app.core;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class HmacSerialization {
    public static final EnumConverter variantConverter = new EnumConverter(
            OutputPrefixType.RAW, HmacVariant.NO_PREFIX, OutputPrefixType.TINK, HmacVariant.TINK,
            OutputPrefixType.LEGACY, HmacVariant.LEGACY, OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY);
    public static final EnumConverter hashTypeConverter = new EnumConverter(
            com.google.crypto.tink.proto.HashType.SHA1, HashType.SHA1,
            com.google.crypto.tink.proto.HashType.SHA224, HashType.SHA224,
            com.google.crypto.tink.proto.HashType.SHA256, HashType.SHA256,
            com.google.crypto.tink.proto.HashType.SHA384, HashType.SHA384,
            com.google.crypto.tink.proto.HashType.SHA512, HashType.SHA512);
}
