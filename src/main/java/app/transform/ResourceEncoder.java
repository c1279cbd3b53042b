package app.transform;

import app.engine.Resource;

/**
 * An {@link Encoder} for resources.
 *
 * @param <T> The type of resource data contained by the resource that this encoder can encode.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} for the encoder given the options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
