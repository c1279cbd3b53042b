// Stand-in for Media3's SectionPayloadReader as the ad SDK names it.
package app.core;

public interface SectionReader {
    void start(TimestampTracker timestampAdjuster, TrackOutputFactory extractorOutput, TrackIdSource idGenerator);

    void handleSample(ParsableBytes sectionData);
}
