// Stand-in for Volley's Request (cache key, markers, completion listener) as the ad SDK names it.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CacheRequest {
    public final Object lock = new Object();
    public final List<String> markers = new ArrayList<>();
    public Object completeListener;
    private final String cacheKey;

    public CacheRequest(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }
}
