// Stand-in for the ad SDK's flag registry (flags default to off).
package app.core;

import android.content.Context;

public final class FeatureFlags {
    public static final ConfigFlag loadInBackground = new ConfigFlag(false);
    public static final ConfigFlag reportEngineFailures = new ConfigFlag(false);

    public static void initialize(Context context) {
    }
}
