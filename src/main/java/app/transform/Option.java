package app.transform;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A key identifying a value in {@link Options}, with a default value and a
 * {@link CacheKeyUpdater} that adds it to a cache key digest.
 *
 * @param <T> The type of the value this option holds.
 */
public final class Option<T> {
    public final T value;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * Starts null and is filled on first use by Options.updateDiskCacheKey. Volatile makes one
     * thread's write visible to others; two threads may both compute it and store equal bytes.
     */
    public volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    /**
     * Creates an option.
     *
     * @param key     A non-empty key unique to this option.
     * @param value   The default value of this option.
     * @param updater The updater used to add this option to a cache key digest.
     */
    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Equality and hash use only the key. Two options with the same key but different
            // defaults or updaters are equal and replace each other in Options.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Returns a new option for the given key whose cache key updater does nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T defaultValue) {
        // With the no-op updater, this option's value never changes the cache key digest.
        return new Option<T>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    /**
     * Adds an option's value to a cache key digest.
     *
     * @param <T> The type of the value this updater reads.
     */
    public interface CacheKeyUpdater<T> {

        /**
         * Updates the given messageDigest using the option's key bytes and current value.
         *
         * @param keyBytes      The bytes of the option's key.
         * @param value         The current value of the option.
         * @param messageDigest The digest of the current {@link Key}.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
