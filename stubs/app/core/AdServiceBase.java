// Stand-in for the ad SDK's ad-loader binder base that its lightweight stub extends.
package app.core;

import android.os.Bundle;
import app.ads.dynamic.ObjectWrapper;
import app.ads.overlay.AdClickListener;
import app.ads.overlay.AdRequestParcel;
import app.ads.overlay.AdResponseInfo;
import app.ads.overlay.PublisherCallback;

/**
 * Unlike the SDK's binder base, this extends no Binder, so nothing here is reachable by a
 * transaction.
 */
public abstract class AdServiceBase {
    public abstract String getVersion();

    public abstract void setVideoCallback(VideoCallback videoCallback);

    public abstract void setListener(AdClickListener listener);

    public abstract void onContextChanged(ObjectWrapper wrapper, boolean enabled);

    public abstract void onActivityAttached(ObjectWrapper wrapper);

    public abstract void onMuteChanged(boolean muted);

    public abstract void setNativeListener(NativeListener nativeListener);

    public abstract boolean isTestAd();

    public abstract AdResponseData getAdResponseInfo();

    public abstract void setPublisherCallback(PublisherCallback publisherCallback);

    public abstract Bundle getMetadata();

    public abstract AdResponseInfo getAppEventListener();

    public abstract void onBannerEvent(BannerEvent bannerEvent);

    public abstract void onAdRequestFailed(AdRequestParcel request, AdResultCallback callback);

    public abstract void onLightweightFailure(AdRequestParcel request, AdResultCallback callback);
}
