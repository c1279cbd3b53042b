/*
 * Box decoder that consumes its content by skipping it.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipFieldDecoder extends ParsedBox {

    public SkipFieldDecoder(String type) {
        super(type);
    }

    @Override
    public final void skip(ByteBuffer byteBuffer) {
        // Setting the position to position plus remaining moves it to the limit, so every unread
        // byte is skipped.
        final int pos = byteBuffer.position();
        ((Buffer) byteBuffer).position(byteBuffer.remaining() + pos);
    }
}
