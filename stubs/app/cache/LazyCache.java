// Stand-in for the ad SDK's lazily filled cache module.
package app.cache;

public class LazyCache {
}
