// Stand-in for Play services' package-name helper: the app's package.
package config;

import android.content.Context;

public final class PackageNames {
    public static String resolve(Context context) {
        return context.getPackageName();
    }
}
