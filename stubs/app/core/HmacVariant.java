// Stand-in for the ad SDK's shaded Tink HmacParameters.Variant: wraps Tink's.
package app.core;

import com.google.crypto.tink.mac.HmacParameters;

public final class HmacVariant {
    public static final HmacVariant TINK = new HmacVariant(HmacParameters.Variant.TINK);
    public static final HmacVariant CRUNCHY = new HmacVariant(HmacParameters.Variant.CRUNCHY);
    public static final HmacVariant LEGACY = new HmacVariant(HmacParameters.Variant.LEGACY);
    public static final HmacVariant NO_PREFIX = new HmacVariant(HmacParameters.Variant.NO_PREFIX);
    public final HmacParameters.Variant value;

    private HmacVariant(HmacParameters.Variant value) {
        this.value = value;
    }
}
