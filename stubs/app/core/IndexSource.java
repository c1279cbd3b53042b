// Stand-in for Media3's BinarySearchSeeker.SeekTimestampConverter as the ad SDK names it.
package app.core;

public interface IndexSource {
    long timeUsToTargetTime(long timeUs);
}
