// Stand-in for the ad SDK's converter from AdRequest data to its parcel.
package app.ads.overlay;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public AdRequestParcel convert(Context context, RequestData data) {
        return new AdRequestParcel(8, -1L, data, System.currentTimeMillis());
    }
}
