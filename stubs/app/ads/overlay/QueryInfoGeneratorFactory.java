// Stand-in for the ad SDK's remote creator of query-info generators: without Play services it makes none.
package app.ads.overlay;

import android.content.Context;
import app.core.AdsLoader;

public final class QueryInfoGeneratorFactory {
    public QueryInfoGeneratorFactory(Context context, AdsLoader loader) {
    }

    public Object create(Context context, boolean useClientJar) {
        return null;
    }
}
