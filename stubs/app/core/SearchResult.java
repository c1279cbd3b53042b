// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult as the ad SDK names it.
package app.core;

public final class SearchResult {
    public static final SearchResult NO_TIMESTAMP_IN_RANGE_RESULT = new SearchResult(-3, -9223372036854775807L, -1);
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    private SearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }

    public static SearchResult overestimatedResult(long newCeilingTimestamp, long newCeilingBytePosition) {
        return new SearchResult(-1, newCeilingTimestamp, newCeilingBytePosition);
    }

    public static SearchResult underestimatedResult(long newFloorTimestamp, long newCeilingBytePosition) {
        return new SearchResult(-2, newFloorTimestamp, newCeilingBytePosition);
    }

    public static SearchResult targetFoundResult(long resultBytePosition) {
        return new SearchResult(0, -9223372036854775807L, resultBytePosition);
    }
}
