// Stand-in for the Meta Audience Network SDK's AudienceNetworkAds: initialization does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
