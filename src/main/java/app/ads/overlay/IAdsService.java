package app.ads.overlay;

import android.os.Bundle;
import android.os.IInterface;

import app.ads.dynamic.ObjectWrapper;
import app.core.AdCallbacks;
import app.core.AppEventListener;
import app.core.AppOpenCallbackAdapter;
import app.core.VideoOptions;

/**
 * Operations on an ad service exposed as an IInterface, so an implementation is either a local
 * object or a proxy that forwards calls over an IBinder.
 */
public interface IAdsService
    extends IInterface {
        String getAdvertisingId();
        
        void setMuted(final boolean p0);
        
        String getMediationAdapterName();
        
        void setVideoOptions(final VideoOptions p0);
        
        String getCustomTemplateId();
        
        void setAdListener(final AdListenerClient p0);
        
        boolean isLoaded();
        
        void pause();
        
        void destroy();
        
        void setAppEventListener(final AppEventListener p0);
        
        void stopLoading();
        
        void showAd();
        
        void setOnPaidEventListener(final PaidEventListener p0);
        
        void recordImpression();
        
        void recordClick();
        
        void setAdClickListener(final AdClickListener p0);
        
        void setRewardListener(final RewardListener p0);
        
        void setFullScreenCallback(final FullScreenCallback p0);
        
        void initialize();
        
        void startPreloading();
        
        void setVideoController(final AdCallbacks p0);
        
        /**
         * loadAdWithRequest pairs a request with a callback for its outcome. isAdLoadable takes
         * the same request type and answers directly with a boolean.
         */
        void loadAdWithRequest(final AdRequestParcel p0, final AdLoadCallback p1);
        
        boolean isAdLoadable(final AdRequestParcel p0);
        
        void setPersonalized(final boolean p0);
        
        AdEventCallback getAdInfo();
        
        void clearAdCache();
        
        Bundle getExtras();
        
        AdMetadata getAdMetadata();
        
        void prepareShow();
        
        void setContextWrapper(final ObjectWrapper p0);
        
        AdSizeInfo getAdSize();
        
        void setServiceListener(final ServiceListener p0);
        
        AdResponseInfo getAdResponse();
        
        ObjectWrapper getWrappedContext();
        
        void setCallback(final AdEventCallback p0);
        
        void setCallback(final AppOpenCallbackAdapter p0);
        
        void setFormat(final FormatParcel p0);
        
        AdFormatInfo getAdFormat();
        
        void setRequestConfiguration(final AdMetadata p0);
        
        void setOnLoadListener(final AdSizeInfo p0);
        
        boolean isReady();
        
        boolean hasPendingRequest();
        
        void dismiss();
    }
