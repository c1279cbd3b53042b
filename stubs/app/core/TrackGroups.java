// Stand-in for Media3's TrackGroupArray (its length) as the ad SDK names it.
package app.core;

public final class TrackGroups {
    public final int length;

    public TrackGroups(int length) {
        this.length = length;
    }
}
