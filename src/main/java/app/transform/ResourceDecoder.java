package app.transform;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of input data that this decoder can decode.
 * @param <Z> The type of resource data that this decoder produces.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns {@code true} if the decoder can decode the data.
     *
     * @param source  The input data.
     * @param options The options for the current decode operation.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns a resource containing decoded data.
     *
     * @param source  The input data.
     * @param width   The target width of the output resource.
     * @param height  The target height of the output resource.
     * @param options The options for the current decode operation.
     */
    Resource<Z> decode(
            T source, int width, int height, Options options)
            throws IOException;
}
