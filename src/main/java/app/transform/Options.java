package app.transform;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A collection of option values that takes part in a cache key.
 */
public final class Options implements Key{
    public final CachedHashCodeArrayMap<Option<?>, Object> values =
            new CachedHashCodeArrayMap<>();

    public final <T> T getOption(Option<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned as null instead
        // of the option's default.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options that = (Options) o;
            return values.equals(that.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{" + "values=" + values + '}';
    }

    public final void putAll(Options other) {
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every stored option's updater runs, including the no-op updaters from Option.of, which
        // leave the digest unchanged.
        for (int i = 0; i < values.size(); i = i + 1) {
            Option option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;
            // The key bytes are computed once and cached on the option.
            if (option.keyBytes == null) {
                // The bytes use the charset in Key.CHARSET, so the same key always hashes the same way.
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }
}
