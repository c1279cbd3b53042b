// Stand-in for Media3's BinarySearchSeeker.BinarySearchSeekMap as the ad SDK names it.
package app.core;

/**
 * Holds the bounds only; Media3's BinarySearchSeekMap also implements SeekMap, with getSeekPoints
 * and getDurationUs.
 */
public final class SegmentProvider {
    public final IndexSource indexSource;
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final long approxBytesPerFrame;

    public SegmentProvider(IndexSource indexSource, long durationUs, long floorTimePosition, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        this.indexSource = indexSource;
        this.durationUs = durationUs;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }
}
