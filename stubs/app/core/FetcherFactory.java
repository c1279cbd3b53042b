// Stand-in for the ad SDK's shaded Media3 ExtractorsFactory.
package app.core;

import android.net.Uri;
import java.util.Map;

public interface FetcherFactory {
    Fetcher[] createFetchers(Uri uri, Map map);
}
