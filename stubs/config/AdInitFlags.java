// Stand-in for the Google Mobile Ads SDK's flag set-up before initialization: nothing to warm up.
package config;

import android.content.Context;

public final class AdInitFlags {
    public static final FlagKey backgroundInitKey = new FlagKey();

    public static void warmUp(Context context) {
    }
}
