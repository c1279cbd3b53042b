/*
 * Chains transformations: transform feeds each one's output to the next and returns the last,
 * while updateDiskCacheKey adds each one's key in list order, so the same members in a different
 * order give a different cache key. Equality and hash code come from the list and follow the same
 * order-sensitive rule.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that applies a list of {@link Transformation}s in order.
 */

public final class MultiTransformation<T> implements Transformation<T> {

    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty chain is rejected at construction, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the array without copying, so the list is fixed-size.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator it = transformations.iterator();
        while (it.hasNext()) ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Iterator it = transformations.iterator();
        Resource current = resource;
        while (it.hasNext()) {
            Resource result = ((Transformation) it.next()).transform(context, current, outWidth, outHeight);
            // Intermediate results that are neither the input nor the next output are released.
            if (current != null && !current.equals(resource) && !current.equals(result)) {
                current.recycle();
            }
            current = result;
        }
        return current;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation that = (MultiTransformation) o;
            return transformations.equals(that.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }
}
