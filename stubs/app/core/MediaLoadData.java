// Stand-in for Media3's MediaLoadData (type, format and media times) as the ad SDK names it.
package app.core;

public final class MediaLoadData {
    public final int dataType;
    public final Object trackFormat;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, Object trackFormat, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackFormat = trackFormat;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
