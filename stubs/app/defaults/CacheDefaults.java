// Stand-in for the ad SDK's default cache module factory.
package app.defaults;

import app.cache.LazyCache;

public final class CacheDefaults {
    public static LazyCache newLazyCache() {
        return new LazyCache();
    }
}
