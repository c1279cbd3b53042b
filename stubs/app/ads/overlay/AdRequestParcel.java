// Stand-in for the ad SDK's AdRequestParcel: keeps its fields in order.
package app.ads.overlay;

public final class AdRequestParcel {
    public final Object[] fields;

    public AdRequestParcel(Object... fields) {
        this.fields = fields;
    }
}
