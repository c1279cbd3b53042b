// Stand-in for Media3's FlacStreamMetadata (the fields frame checks use) as the ad SDK names it.
package app.core;

public final class SegmentIndex {
    public final int maxBlockSizeSamples;
    public final int minFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;

    public SegmentIndex(int maxBlockSizeSamples, int minFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples) {
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.minFrameSize = minFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }
}
