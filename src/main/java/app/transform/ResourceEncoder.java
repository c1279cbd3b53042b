package app.transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.Resource;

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
