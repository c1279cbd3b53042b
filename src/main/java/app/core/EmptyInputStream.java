/*
 * Input stream with no data; read() always returns -1, end of stream.
 */
package app.core;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    public EmptyInputStream() {
        super();
    }

    @Override
    public int read() {
        return -1;
    }
}
