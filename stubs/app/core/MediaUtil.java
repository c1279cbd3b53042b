// Stand-in for Media3's Util as the ad SDK names it.
package app.core;

import android.os.Build;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtil {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    public static long scaleLong(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }
}
