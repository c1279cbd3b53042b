// Stand-in for Media3's TimestampAdjuster (offset part) as the ad SDK names it.
package app.core;

public final class TimestampTracker {
    public final long firstSampleTimestampUs;
    public long lastSampleTimeUs = -9223372036854775807L;
    public long baseOffsetUs = -9223372036854775807L;

    public TimestampTracker(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** Offsets timeUs so that the first one adjusted becomes firstSampleTimestampUs. */
    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (baseOffsetUs == -9223372036854775807L) {
            baseOffsetUs = firstSampleTimestampUs - timeUs;
        }
        lastSampleTimeUs = timeUs;
        return timeUs + baseOffsetUs;
    }

    public synchronized long computeTimestampUs() {
        return firstSampleTimestampUs;
    }

    public synchronized long getOffsetUs() {
        return baseOffsetUs;
    }
}
