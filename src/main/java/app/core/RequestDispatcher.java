/*
 * Holds four untyped fields whose meaning depends on which constructor built the object, and
 * serves several separate roles. Built from an EventRouter, it forwards one child's media-load
 * callbacks, translating the period id and media times through the router before handing them to
 * per-period dispatchers. Built from a cache dispatcher, queue and delivery, it keeps a map from
 * cache key to waiting requests, so one request per key goes to the network and the others are
 * resent one at a time as each finishes. Built from a context, format, request and ad unit id, it
 * generates query info; the throwable and track-group constructors only record data.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdFormat;
import app.ads.overlay.AdRequestParcel;
import app.ads.overlay.AdRequest;
import app.ads.overlay.AdRequestFactory;
import app.ads.overlay.AdsSdk;
import app.ads.overlay.AdsSettings;
import app.ads.overlay.QueryInfoGeneratorFactory;
import app.crash.StackTraceTrimmer;
import app.dynamic.SignalBuilder;
import app.net.ResponseDelivery;
import app.query.QueryCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class RequestDispatcher implements MediaSourceEventListener, DrmEventListener {
    /**
     * Media dispatcher, cache dispatcher, ad format, trimmed stack trace or flag array, depending
     * on the constructor.
     */
    public Object listener;
    /**
     * Child id, map of waiting requests, context, exception class name or track groups, depending
     * on the constructor.
     */
    public final Object state;
    /**
     * DRM dispatcher, network request queue, ad request (possibly null), record of the cause (or
     * null) or boolean array.
     */
    public Object queue;
    /**
     * Shared by all instances; created lazily under the class lock by generateQueryInfo.
     */
    public static QueryInfoGenerator queryInfoGenerator;
    /**
     * Event router, response delivery, ad unit id, exception message or boolean array.
     */
    public final Object owner;

    public RequestDispatcher(EventRouter router, Object id) {
        this.owner = router;
        // Both dispatchers start with no period id; shouldHandle replaces them once a translated
        // id differs.
        this.listener = new MediaEventDispatcher(router.mediaEventDispatcher.listenerAndHandlers, null);
        this.queue = new DrmEventDispatcher(router.drmEventDispatcher.listenerAndHandlers, null);
        this.state = id;
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Events for periods the router cannot map are dropped; the others get their media times
        // converted to the parent timeline first.
        if(this.shouldHandle(mediaPeriodId)) {
            MediaLoadData mediaTime = this.translateMediaTime(mediaLoadData, mediaPeriodId);
            ((MediaEventDispatcher)this.listener).loadError(loadEventInfo, mediaTime, error, wasCanceled);
        }
    }

    @Override
    public void onLoadCanceled(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if(this.shouldHandle(mediaPeriodId)) {
            MediaLoadData mediaTime = this.translateMediaTime(mediaLoadData, mediaPeriodId);
            ((MediaEventDispatcher)this.listener).loadCanceled(loadEventInfo, mediaTime);
        }
    }

    @Override
    public void onLoadCompleted(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if(this.shouldHandle(mediaPeriodId)) {
            MediaLoadData mediaTime = this.translateMediaTime(mediaLoadData, mediaPeriodId);
            ((MediaEventDispatcher)this.listener).loadCompleted(loadEventInfo, mediaTime);
        }
    }

    /**
     * Uses the same filtering and time translation as the load callbacks, but carries no load
     * info.
     */
    @Override
    public void onDownstreamFormatChanged(MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if(this.shouldHandle(mediaPeriodId)) {
            MediaLoadData mediaTime = this.translateMediaTime(mediaLoadData, mediaPeriodId);
            ((MediaEventDispatcher)this.listener).downstreamFormatChanged(mediaTime);
        }
    }

    @Override
    public void onLoadStarted(MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if(this.shouldHandle(mediaPeriodId)) {
            MediaLoadData mediaTime = this.translateMediaTime(mediaLoadData, mediaPeriodId);
            ((MediaEventDispatcher)this.listener).loadStarted(loadEventInfo, mediaTime);
        }
    }

    /**
     * Runs when a request that has this dispatcher as its complete listener finishes. If other
     * requests wait on the same cache key, the first of them becomes the new in-flight request and
     * is put on the network queue.
     */
    public synchronized void onRequestFinished(CacheRequest request) {
        Map waitingRequests = (Map)this.state;
        String cacheKey = request.getCacheKey();
        // Removing the entry frees the key when nobody waits, so the next holdIfInFlight call for
        // that key sends its request at once.
        List requests = (List)waitingRequests.remove(cacheKey);
        if(requests != null && !requests.isEmpty()) {
            if(DebugLog.ENABLED) {
                DebugLog.debug("%d waiting requests for cacheKey=%s; resend to network", requests.size(), cacheKey);
            }

            CacheRequest nextInLine = (CacheRequest)requests.remove(0);
            ((Map)this.state).put(cacheKey, requests);
            synchronized(nextInLine.lock) {
                // Setting the listener under the request's lock makes this method run again when
                // the promoted request finishes, so the waiters drain one at a time.
                nextInLine.completeListener = this;
            }

            try {
                ((BlockingQueue)this.queue).put(nextInLine);
            }
            catch(InterruptedException e) {
                DebugLog.error("Couldn\'t add request to queue. %s", e.toString());
                // On interruption the thread's interrupt status is restored and the cache
                // dispatcher is told to quit and is interrupted; the promoted request is then not
                // queued, and its key stays in the map.
                Thread.currentThread().interrupt();
                CacheDispatcher dispatcher = (CacheDispatcher)this.listener;
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
    }

    /**
     * Builds a query info request from the stored ad unit id, the format name and the ad request,
     * and passes it to the shared generator; every failure is reported through the callback.
     */
    public void generateQueryInfo(QueryCallback queryCallback) {
        Context context = (Context)this.state;
        QueryInfoGenerator generator;
        // The generator is created at most once at a time under the class lock; if creation yields
        // null, the field stays null and the next call tries again.
        synchronized(RequestDispatcher.class) {
            if(RequestDispatcher.queryInfoGenerator == null) {
                AdsSettings adsSettings = AdsSdk.INSTANCE.settings;
                AdsLoader adsLoader = new AdsLoader();
                // Throws NullPointerException when the SDK settings are absent, before any
                // generator is created.
                Objects.requireNonNull(adsSettings);
                RequestDispatcher.queryInfoGenerator = (QueryInfoGenerator)new QueryInfoGeneratorFactory(context, adsLoader).create(context, false);
            }

            generator = RequestDispatcher.queryInfoGenerator;
        }

        // With no generator, the callback fails and no request is built.
        if(generator == null) {
            queryCallback.onFailure("Internal Error, query info generator is null.");
            return;
        }

        AdRequest adRequest = (AdRequest)this.queue;
        SignalBuilder signalBuilder = new SignalBuilder<>(((Context)this.state));
        AdRequestParcel newAdRequest;
        // With no stored ad request, a default parcel is used, with empty bundles and lists, -1 in
        // several numeric slots, 60000 and the current time.
        if(adRequest == null) {
            Bundle bundle = new Bundle();
            ArrayList arrayList = new ArrayList();
            Bundle bundle1 = new Bundle();
            Bundle bundle2 = new Bundle();
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            long currentTimeMillis = System.currentTimeMillis();
            newAdRequest = new AdRequestParcel(8, -1L, bundle, -1, arrayList, false, -1, false, null, null, null, null, bundle1, bundle2, arrayList1, null, null, false, null, -1, null, arrayList2, 60000, null, 0, currentTimeMillis);
        }
        else {
            Context context1 = (Context)this.state;
            // Otherwise the stored request is converted into a parcel by the shared factory.
            newAdRequest = AdRequestFactory.INSTANCE.toParcel(context1, adRequest);
        }

        QueryInfoRequest queryInfoRequest = new QueryInfoRequest(((String)this.owner), ((AdFormat)this.listener).name(), null, newAdRequest);
        try {
            if(false) {
                throw (RemoteException)null;
            }

            generator.requestQueryInfo(signalBuilder, queryInfoRequest, new QueryInfoCallbackWrapper(queryCallback));
        }
        catch(RemoteException remoteException) {
            // A RemoteException from the generator becomes a generic failure message.
            queryCallback.onFailure("Internal Error.");
        }
    }

    /**
     * Returns true and parks the request when its cache key is already in flight. Otherwise it
     * marks the key as in flight with a null list, makes this dispatcher the request's complete
     * listener and returns false, so the caller sends the request on. For example, two requests
     * for key k: the first stores k with null and returns false; the second finds k, is put in a
     * new list and returns true.
     */
    public synchronized boolean holdIfInFlight(CacheRequest request) {
        Map waitingRequests = (Map)this.state;
        String cacheKey = request.getCacheKey();
        // Presence of the key, even with a null value, means a request for it is outstanding.
        if(waitingRequests.containsKey(cacheKey)) {
            List requests = (List)((Map)this.state).get(cacheKey);
            // The first waiter finds the null placeholder and starts the list.
            if(requests == null) {
                requests = new ArrayList();
            }

            request.addMarker("waiting-for-response");
            requests.add(request);
            ((Map)this.state).put(cacheKey, requests);
            if(DebugLog.ENABLED) {
                DebugLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }

            return true;
        }

        ((Map)this.state).put(cacheKey, null);
        // Set under the request's lock, so onRequestFinished runs when this request completes.
        synchronized(request.lock) {
            request.completeListener = this;
        }

        if(DebugLog.ENABLED) {
            DebugLog.verbose("new request, sending to network %s", cacheKey);
        }

        return false;
    }

    /**
     * Maps both media times through the router for this child. When neither time changes, it
     * returns the same object; otherwise it returns a copy with the new times and the original
     * data type and track format.
     */
    public final MediaLoadData translateMediaTime(MediaLoadData mediaLoadData, MediaPeriodId mediaPeriodId) {
        long startTime = ((EventRouter)this.owner).getMediaTimeForChildMediaTime(this.state, mediaLoadData.mediaStartTimeMs);
        long endTime = ((EventRouter)this.owner).getMediaTimeForChildMediaTime(this.state, mediaLoadData.mediaEndTimeMs);
        return startTime == mediaLoadData.mediaStartTimeMs && endTime == mediaLoadData.mediaEndTimeMs ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackFormat, startTime, endTime);
    }

    /**
     * Translates the period id and makes both dispatchers carry it. It returns false only when a
     * non-null id has no mapping in the parent; a null id passes through as null.
     */
    public final boolean shouldHandle(MediaPeriodId mediaPeriodId) {
        MediaPeriodId translatedMediaPeriodId;
        if(mediaPeriodId != null) {
            translatedMediaPeriodId = ((EventRouter)this.owner).getMediaPeriodIdForChildMediaPeriodId(this.state, mediaPeriodId);
            if(translatedMediaPeriodId == null) {
                return false;
            }
        }
        else {
            translatedMediaPeriodId = null;
        }

        ((EventRouter)this.owner).getWindowIndexForChild(this.state);
        MediaEventDispatcher mediaEventDispatcher = (MediaEventDispatcher)this.listener;
        Objects.requireNonNull(mediaEventDispatcher);
        // A dispatcher is rebuilt only when the period id changes, and the new one uses the
        // router's current listener lists.
        if(!Utils.areEqual(mediaEventDispatcher.mediaPeriodId, translatedMediaPeriodId)) {
            this.listener = new MediaEventDispatcher(((EventRouter)this.owner).mediaEventDispatcher.listenerAndHandlers, translatedMediaPeriodId);
        }

        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher)this.queue;
        Objects.requireNonNull(drmEventDispatcher);
        if(!Utils.areEqual(drmEventDispatcher.mediaPeriodId, translatedMediaPeriodId)) {
            this.queue = new DrmEventDispatcher(((EventRouter)this.owner).drmEventDispatcher.listenerAndHandlers, translatedMediaPeriodId);
        }

        return true;
    }

    /**
     * Cache role: state becomes an empty map from cache key to waiting requests.
     */
    public RequestDispatcher(CacheDispatcher cacheDispatcher, BlockingQueue requestQueue, ResponseDelivery responseDelivery) {
        this.state = new HashMap<>();
        this.owner = responseDelivery;
        this.listener = cacheDispatcher;
        this.queue = requestQueue;
    }

    /**
     * Records the throwable's message, class name and trimmed stack, and recurses down the cause
     * chain, so queue holds the cause's record, or null at the end of the chain.
     */
    public RequestDispatcher(Throwable throwable, StackTraceTrimmer trimmer) {
        this.owner = throwable.getLocalizedMessage();
        this.state = throwable.getClass().getName();
        this.listener = trimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.queue = cause != null ? new RequestDispatcher(cause, trimmer) : null;
    }

    /**
     * Query-info role; adRequest may be null, and generateQueryInfo then uses a default parcel.
     */
    public RequestDispatcher(Context context, AdFormat adFormat, AdRequest adRequest, String adUnitId) {
        this.state = context;
        this.listener = adFormat;
        this.queue = adRequest;
        this.owner = adUnitId;
    }

    /**
     * Keeps the groups and flags, and makes two all-false boolean arrays with one slot per track
     * group.
     */
    public RequestDispatcher(TrackGroups trackGroups, boolean[] flags) {
        this.state = trackGroups;
        this.listener = flags;
        int length = trackGroups.length;
        this.queue = new boolean[length];
        this.owner = new boolean[length];
    }
}
