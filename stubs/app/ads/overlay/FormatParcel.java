// Stand-in for the ad SDK's app-open format parcel (orientation).
package app.ads.overlay;

public final class FormatParcel {
    public final int orientation;

    public FormatParcel(int orientation) {
        this.orientation = orientation;
    }
}
