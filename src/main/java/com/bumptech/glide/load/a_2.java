package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    /**
     * Parsers are tried in list order, and the first result other than -1 wins. A null stream or
     * an empty list gives -1.
     */
    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        int orientation;
        if (is == null) {
            orientation = -1;
        } else {
            // Every parser must start from the same position, so a stream without mark support is
            // wrapped in one that has it.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            // The reset after each parser only works if no parser reads past this mark limit.
            is.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                try {
                    orientation = parsers.get(i).getOrientation(is, byteArrayPool);
                } catch (Throwable th) {
                    // Rewinds before rethrowing, so the caller's stream is not left partly
                    // consumed.
                    is.reset();
                    throw th;
                }
                if (orientation != -1) {
                    is.reset();
                    return orientation;
                }
                is.reset();
            }
            orientation = -1;
        }
        return orientation;
    }

    /**
     * Same scheme as a, but the first type other than UNKNOWN wins.
     */
    public static ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        ImageType type;
        if (is == null) {
            type = ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            is.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                try {
                    type = parsers.get(i).getType(is);
                } catch (Throwable th) {
                    is.reset();
                    throw th;
                }
                if (type != ImageType.UNKNOWN) {
                    is.reset();
                    return type;
                }
                is.reset();
            }
            type = ImageType.UNKNOWN;
        }
        return type;
    }
}
