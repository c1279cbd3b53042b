// Stand-in for Media3's TsPayloadReader.TrackIdGenerator as the ad SDK names it.
package app.core;

public final class TrackIdSource {
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = Integer.MIN_VALUE;

    public TrackIdSource(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void advance() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int currentId() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("advance() must be called before currentId()");
        }
        return trackId;
    }
}
