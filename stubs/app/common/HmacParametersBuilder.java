// Stand-in for Tink's HmacParameters.Builder as the ad SDK names it; Tink does the checks.
package app.common;

import app.core.HashType;
import app.core.HmacVariant;
import app.core.Probe;
import app.core.TinkParameters;
import com.google.crypto.tink.mac.HmacParameters;
import java.security.GeneralSecurityException;

public final class HmacParametersBuilder {
    private final HmacParameters.Builder builder = HmacParameters.builder();
    public HashType hashType;
    public HmacVariant variant;

    public void setKeySizeBytes(int size) throws GeneralSecurityException {
        builder.setKeySizeBytes(size);
    }

    public void setTagSizeBytes(int size) throws GeneralSecurityException {
        builder.setTagSizeBytes(size);
    }

    /**
     * A null hashType or variant throws NullPointerException here, before Tink's own unset-field
     * checks.
     */
    public Probe build() throws GeneralSecurityException {
        return new TinkParameters(builder.setHashType(hashType.value).setVariant(variant.value).build());
    }
}
