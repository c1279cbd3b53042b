// Stand-in for Tink's AesEaxParameters.Builder as the ad SDK's shrinker placed it; Tink does the checks.
package androidx.fragment.app;

import app.core.OutputPrefix;
import app.core.Probe;
import app.core.TinkParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import java.security.GeneralSecurityException;

public final class m0_2 {
    private final AesEaxParameters.Builder builder = AesEaxParameters.builder();
    public OutputPrefix d = OutputPrefix.NO_PREFIX;

    public m0_2(Object unused) {
    }

    public void n(int keySizeBytes) throws GeneralSecurityException {
        builder.setKeySizeBytes(keySizeBytes);
    }

    public void m(int ivSizeBytes) throws GeneralSecurityException {
        builder.setIvSizeBytes(ivSizeBytes);
    }

    public void o() throws GeneralSecurityException {
        builder.setTagSizeBytes(16);
    }

    public Probe q() throws GeneralSecurityException {
        AesEaxParameters.Variant variant = d == OutputPrefix.TINK ? AesEaxParameters.Variant.TINK
                : d == OutputPrefix.CRUNCHY ? AesEaxParameters.Variant.CRUNCHY : AesEaxParameters.Variant.NO_PREFIX;
        return new TinkParameters(builder.setVariant(variant).build());
    }
}
