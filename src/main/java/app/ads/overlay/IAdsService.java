/*
 * Declares the operations of an ad service behind an IInterface, so an implementation can sit
 * across a Binder boundary. Listener and callback setters register receivers for clicks, rewards,
 * paid events, app events and full-screen events. The other methods load, show, pause, dismiss or
 * destroy an ad, or read its extras, metadata, size, format and response.
 */
package app.ads.overlay;

import android.os.Bundle;
import android.os.IInterface;

import app.ads.dynamic.ObjectWrapper;
import app.core.AdCallbacks;
import app.core.AppEventListener;
import app.core.AppOpenCallbackAdapter;
import app.core.VideoOptions;

public interface IAdsService
    extends IInterface {
        String getAdvertisingId();
        
        void setMuted(final boolean muted);
        
        String getMediationAdapterName();
        
        void setVideoOptions(final VideoOptions options);
        
        String getCustomTemplateId();
        
        void setAdListener(final AdListenerClient listener);
        
        boolean isLoaded();
        
        void pause();
        
        void destroy();
        
        void setAppEventListener(final AppEventListener listener);
        
        void stopLoading();
        
        void showAd();
        
        void setOnPaidEventListener(final PaidEventListener listener);
        
        void recordImpression();
        
        void recordClick();
        
        void setAdClickListener(final AdClickListener listener);
        
        void setRewardListener(final RewardListener listener);
        
        void setFullScreenCallback(final FullScreenCallback callback);
        
        void initialize();
        
        void startPreloading();
        
        void setVideoController(final AdCallbacks callbacks);
        
        void loadAdWithRequest(final AdRequestParcel request, final AdLoadCallback callback);
        
        /**
         * Takes the same request type as loadAdWithRequest but answers synchronously with a
         * boolean.
         */
        boolean isAdLoadable(final AdRequestParcel request);
        
        void setPersonalized(final boolean personalized);
        
        AdEventCallback getAdInfo();
        
        void clearAdCache();
        
        Bundle getExtras();
        
        AdMetadata getAdMetadata();
        
        void prepareShow();
        
        void setContextWrapper(final ObjectWrapper wrapper);
        
        AdSizeInfo getAdSize();
        
        void setServiceListener(final ServiceListener listener);
        
        AdResponseInfo getAdResponse();
        
        ObjectWrapper getWrappedContext();
        
        /**
         * setCallback is overloaded, and Java picks the overload at compile time from the
         * argument's static type. Passing a bare null therefore needs a cast to one of the two
         * callback types.
         */
        void setCallback(final AdEventCallback callback);
        
        void setCallback(final AppOpenCallbackAdapter callback);
        
        void setFormat(final FormatParcel format);
        
        AdFormatInfo getAdFormat();
        
        void setRequestConfiguration(final AdMetadata metadata);
        
        void setOnLoadListener(final AdSizeInfo size);
        
        boolean isReady();
        
        boolean hasPendingRequest();
        
        void dismiss();
    }
