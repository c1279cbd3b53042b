// Stand-in for the ad SDK's device utility: activity recognition needs Play services, absent here.
package app.util;

import android.content.Context;

public final class DeviceUtil {
    public static boolean isSupported(Context context) {
        return false;
    }
}
