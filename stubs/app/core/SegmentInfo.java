// Stand-in for Media3's FlacFrameReader.SampleNumberHolder as the ad SDK names it.
package app.core;

public final class SegmentInfo {
    public long sampleNumber;
}
