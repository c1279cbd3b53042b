// Stand-in for Tink's AesEaxParameters.Builder as the ad SDK's shrinker placed it; Tink does the checks.
package androidx.fragment.app;

import app.core.OutputPrefix;
import app.core.Probe;
import app.core.TinkParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import java.security.GeneralSecurityException;

public final class AesEaxParametersBuilder {
    private final AesEaxParameters.Builder builder = AesEaxParameters.builder();
    public OutputPrefix outputPrefix = OutputPrefix.NO_PREFIX;

    public AesEaxParametersBuilder(Object unused) {
    }

    public void setKeySizeBytes(int keySizeBytes) throws GeneralSecurityException {
        builder.setKeySizeBytes(keySizeBytes);
    }

    public void setIvSizeBytes(int ivSizeBytes) throws GeneralSecurityException {
        builder.setIvSizeBytes(ivSizeBytes);
    }

    public void setTagSizeBytes16() throws GeneralSecurityException {
        builder.setTagSizeBytes(16);
    }

    public Probe build() throws GeneralSecurityException {
        AesEaxParameters.Variant variant = outputPrefix == OutputPrefix.TINK ? AesEaxParameters.Variant.TINK
                : outputPrefix == OutputPrefix.CRUNCHY ? AesEaxParameters.Variant.CRUNCHY : AesEaxParameters.Variant.NO_PREFIX;
        return new TinkParameters(builder.setVariant(variant).build());
    }
}
