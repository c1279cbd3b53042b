// Stand-in for the ad SDK's shaded Tink HmacParameters.HashType: wraps Tink's.
package app.core;

import com.google.crypto.tink.mac.HmacParameters;

public final class HashType {
    public static final HashType SHA1 = new HashType(HmacParameters.HashType.SHA1);
    public static final HashType SHA224 = new HashType(HmacParameters.HashType.SHA224);
    public static final HashType SHA256 = new HashType(HmacParameters.HashType.SHA256);
    public static final HashType SHA384 = new HashType(HmacParameters.HashType.SHA384);
    public static final HashType SHA512 = new HashType(HmacParameters.HashType.SHA512);
    public final HmacParameters.HashType value;

    private HashType(HmacParameters.HashType value) {
        this.value = value;
    }
}
