// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker as the ad SDK names it.
package app.core;

public interface SegmentSearcher {
    SearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp);

    void reset();
}
