// Stand-in for the ad SDK's query-info request parcel.
package app.core;

import app.ads.overlay.AdRequestParcel;

public final class QueryInfoRequest {
    public final String adUnitId;
    public final String format;
    public final Object extras;
    public final AdRequestParcel request;

    public QueryInfoRequest(String adUnitId, String format, Object extras, AdRequestParcel request) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.extras = extras;
        this.request = request;
    }
}
