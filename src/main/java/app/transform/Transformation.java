package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Key} that can apply transformations to {@link Resource}s.
 *
 * @param <T> The type of the object contained in resources transformed by this class.
 */
public interface Transformation<T> extends Key {

    /**
     * Returns a {@link Resource} containing a transformed representation of the
     * given resource.
     *
     * @param resource  The resource to transform.
     * @param outWidth  The ideal width of the transformed object.
     * @param outHeight The ideal height of the transformed object.
     */
    Resource<T> transform(Context context, Resource<T> resource,
                                           int outWidth, int outHeight);
}
