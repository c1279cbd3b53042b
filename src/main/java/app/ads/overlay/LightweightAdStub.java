/*
 * Implements AdServiceBase as a no-op service. Setters and event hooks ignore their arguments, and
 * the getters return an empty string, false, null or a fresh empty Bundle. Both request entry
 * points log the same warning and post a FailureNotifier, carrying the callback and code 0, to the
 * main-thread handler.
 */
package app.ads.overlay;

import android.os.Bundle;

import app.ads.dynamic.ObjectWrapper;
import app.common.AdsLog;
import app.common.MainThread;
import app.core.AdResponseData;
import app.core.AdResultCallback;
import app.core.AdServiceBase;
import app.core.BannerEvent;
import app.core.NativeListener;
import app.core.VideoCallback;

/**
 * Stand-in used when Google Play services is missing or outdated: every request fails.
 */
public final class LightweightAdStub extends AdServiceBase {
    
    @Override
    public final String getVersion() {
        return "";
    }
    
    @Override
    public final void setVideoCallback(final VideoCallback videoCallback) {
    }
    
    @Override
    public final void setListener(final AdClickListener listener) {
    }
    
    @Override
    public final void onContextChanged(final ObjectWrapper wrapper, final boolean enabled) {
    }
    
    @Override
    public final void onActivityAttached(final ObjectWrapper wrapper) {
    }
    
    @Override
    public final void onMuteChanged(final boolean muted) {
    }
    
    @Override
    public final void setNativeListener(final NativeListener nativeListener) {
    }
    
    @Override
    public final boolean isTestAd() {
        return false;
    }
    
    @Override
    public final AdResponseData getAdResponseInfo() {
        // Returns null, so callers must handle a missing response.
        return null;
    }
    
    @Override
    public final void setPublisherCallback(final PublisherCallback publisherCallback) {
    }
    
    @Override
    public final Bundle getMetadata() {
        // A new Bundle on each call gives callers a non-null value they can change without
        // affecting later calls.
        return new Bundle();
    }
    
    @Override
    public final AdResponseInfo getAppEventListener() {
        // Returns null, so callers must handle a missing value.
        return null;
    }
    
    @Override
    public final void onBannerEvent(final BannerEvent bannerEvent) {
    }
    
    @Override
    public final void onAdRequestFailed(final AdRequestParcel request, final AdResultCallback callback) {
        AdsLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the failure: the callback hears about it on the handler's thread after
        // this method has returned, not during the caller's request.
        MainThread.handler.post(new FailureNotifier(callback, 0));
    }
    
    @Override
    public final void onLightweightFailure(final AdRequestParcel request, final AdResultCallback callback) {
        AdsLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainThread.handler.post(new FailureNotifier(callback, 0));
    }
}
