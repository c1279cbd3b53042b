// Stand-in for the ad SDK's converter from AdRequest to its parcel.
package app.ads.overlay;

import android.content.Context;

public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public AdRequestParcel toParcel(Context context, AdRequest request) {
        return new AdRequestParcel(8, -1L, request, System.currentTimeMillis());
    }
}
