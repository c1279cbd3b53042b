// Stand-in for Media3's ParsableByteArray as the ad SDK names it.
package app.core;

public final class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void setLimit(int limit) {
        // Unchecked; Media3 rejects a limit outside the array.
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
