// Stand-in for the Google Mobile Ads SDK's MediaContent: a native ad's video or main image.
package com.google.android.gms.ads;

public interface MediaContent {
}
