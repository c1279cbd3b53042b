/*
 * Describes a stream's duration, whether it can seek, and the seek points for a time.
 */
package app.core;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}
