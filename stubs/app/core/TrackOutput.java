// Stand-in for Media3's TrackOutput as the ad SDK names it.
package app.core;

public interface TrackOutput {
    void setFormat(MediaFormat format);

    void writeData(ParsableBytes data, int length);

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
