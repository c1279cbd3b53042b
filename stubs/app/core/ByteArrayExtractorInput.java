// Stand-in for Media3's DefaultExtractorInput, reading from a byte array.
package app.core;

import java.io.EOFException;
import java.io.UncheckedIOException;

/**
 * End of input throws UncheckedIOException here, not Media3's checked EOFException.
 */
public final class ByteArrayExtractorInput implements PeekingInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public ByteArrayExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - peekPosition);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        // Gives false whenever the advance overruns, even partly, where Media3 gives false only
        // with no data left and throws otherwise.
        if (peekPosition + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new UncheckedIOException(new EOFException());
        }
        peekPosition += length;
        return true;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length && allowEndOfInput) {
            return false;
        }
        int start = peekPosition;
        advancePeekPosition(length, false);
        System.arraycopy(data, start, target, offset, length);
        return true;
    }

    @Override
    public void skipFully(int length) {
        if (position + length > data.length) {
            throw new UncheckedIOException(new EOFException());
        }
        position += length;
        peekPosition = position;
    }
}
