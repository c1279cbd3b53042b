// Stand-in for the Google Mobile Ads SDK's flag store: every flag is off.
package overlay;

import config.FlagKey;

public final class SdkSettings {
    public static final SdkSettings instance = new SdkSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(FlagKey key) {
            return Boolean.FALSE;
        }
    }
}
