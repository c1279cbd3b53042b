// Stand-in for Tink's AesEaxParameters.Builder (16-byte tag) as the ad SDK's key-derivation code calls it.
package app.core;

import com.google.crypto.tink.aead.AesEaxParameters;
import java.security.GeneralSecurityException;

public final class ParametersBuilder {
    private final AesEaxParameters.Builder builder = AesEaxParameters.builder();
    public OutputPrefix variant = OutputPrefix.NO_PREFIX;

    public void setKeySizeBytes(int size) {
        try {
            builder.setKeySizeBytes(size);
        } catch (GeneralSecurityException e) {
            // Tink's GeneralSecurityException is rethrown unchecked here.
            throw new IllegalArgumentException(e);
        }
    }

    public void setIvSizeBytes(int size) {
        try {
            builder.setIvSizeBytes(size);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Probe build() {
        AesEaxParameters.Variant tinkVariant = variant == OutputPrefix.TINK ? AesEaxParameters.Variant.TINK
                : variant == OutputPrefix.CRUNCHY ? AesEaxParameters.Variant.CRUNCHY : AesEaxParameters.Variant.NO_PREFIX;
        try {
            // Tag size is always 16 here; Tink's build fails unless it was set.
            return new TinkParameters(builder.setTagSizeBytes(16).setVariant(tinkVariant).build());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
