// Stand-in for Media3's ExtractorOutput (track part) as the ad SDK names it.
package app.core;

public interface TrackOutputFactory {
    TrackOutput track(int id, int type);
}
