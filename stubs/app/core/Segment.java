// Stand-in for Media3's BinarySearchSeeker.SeekOperationParams as the ad SDK names it.
package app.core;

public final class Segment {
    public final long seekTimeUs;
    public final long targetTimePosition;
    public final long approxBytesPerFrame;
    public long floorTimePosition;
    public long ceilingTimePosition;
    public long floorBytePosition;
    public long ceilingBytePosition;
    public long nextSearchBytePosition;

    public Segment(long seekTimeUs, long targetTimePosition, long floorTimePosition, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        this.seekTimeUs = seekTimeUs;
        this.targetTimePosition = targetTimePosition;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.nextSearchBytePosition = calculateNextSearchBytePosition(targetTimePosition, floorTimePosition,
                ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    public static long calculateNextSearchBytePosition(long targetTimePosition, long floorTimePosition,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        if (floorBytePosition + 1 >= ceilingBytePosition || floorTimePosition + 1 >= ceilingTimePosition) {
            return floorBytePosition;
        }
        float bytesPerTimeUnit = (float) (ceilingBytePosition - floorBytePosition) / (ceilingTimePosition - floorTimePosition);
        long estimate = floorBytePosition + (long) ((targetTimePosition - floorTimePosition) * bytesPerTimeUnit) - approxBytesPerFrame;
        return Math.max(floorBytePosition, Math.min(estimate, ceilingBytePosition - 1));
    }
}
