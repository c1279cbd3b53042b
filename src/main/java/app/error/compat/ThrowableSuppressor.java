/*
 * Attaches one throwable to another as suppressed, using Throwable.addSuppressed unless the
 * platform reports an old API level, and the base class otherwise. The level is read once, by
 * reflection, when the nested holder class is first used, so this class also loads where no Build
 * class exists.
 */
package app.error.compat;

import app.ads.overlay.NullChecks;
import app.error.BaseSuppressor;

public class ThrowableSuppressor extends BaseSuppressor {
    // Throwable.addSuppressed is used unless the platform reports an API level below 19.
    @Override // app.error.BaseSuppressor
    public final void suppress(Throwable cause, Throwable exception) {
        NullChecks.checkParameterIsNotNull(cause, "cause");
        NullChecks.checkParameterIsNotNull(exception, "exception");
        Integer level = BuildVersion.sdkInt;
        // A null level counts as new enough: with no Build class, addSuppressed is used, and only
        // a known level such as 18 takes the base class path.
        if (!(level != null && level.intValue() < 19)) {
            cause.addSuppressed(exception);
        } else {
            super.suppress(cause, exception);
        }
    }

    public static final class BuildVersion {
        // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Object object;
            Integer level = null;
            try {
                object = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Throwable ignored) {
                object = null;
            }
            // Any value that is not an Integer, including null from a failed lookup, becomes null
            // here.
            Integer version = (Integer) (!(object instanceof Integer) ? null : object);
            if (version != null && version.intValue() > 0) {
                level = version;
            }
            sdkInt = level;
        }
    }
}
