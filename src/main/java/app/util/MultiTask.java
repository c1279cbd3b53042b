/*
 * Runs one of six jobs, chosen by kind, with t1 and t2 cast to the types that kind expects. They
 * are startup initialization (inline or on an executor), queuing and flushing a player event,
 * sending a string through a sender's sink, reporting decoder counters as an analytics event,
 * posting an audio sink error to the renderer's handler, and storing a package's consent settings.
 * Any kind of 5 or above takes the consent branch, which the two-argument constructor selects.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import app.ads.overlay.AudioSinkErrorRunnable;

import app.util.StartupTask;

import app.core.ListenerSet;
import app.core.BackgroundExecutor;
import app.core.MessageSender;
import app.core.AnalyticsEventTime;
import app.core.PlayerUtil;
import app.core.ComponentListener;
import app.core.RendererEventDispatcher;
import app.core.AudioRenderer;
import app.core.AdPlayer;
import app.core.AnalyticsCollector;
import app.core.PlayerListener;
import app.core.DecoderCounters;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.concurrent.Executor;

import o7.MeasurementServiceBinder;
import o7.MeasurementService;
import o7.AppInfo;

public final class MultiTask implements Runnable
{
    public final int kind;
    public final Object t1;
    public final Object t2;

    public MultiTask(Object t1, Object t2,int kind)
    {
        this.kind = kind;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StartupTask task = (StartupTask) t1;
                // t2 must be a BackgroundExecutor; only its execute method is used.
                Executor executor = (BackgroundExecutor) t2;

                Objects.requireNonNull(task);
                a6.AdSdk instance = a6.AdSdk.INSTANCE;

                // Only when runsInBackground returns true is the task handed to the executor, where
                // BackgroundTask kind 0 calls task.work; otherwise initInline runs on the current
                // thread.
                if (!instance.initializer.runsInBackground(task.context, task.d, task.e)) {
                    Context context = task.context;
                    instance.initializer.initInline(context, task.d, task.e);
                } else {
                    executor.execute(new BackgroundTask(task, 0));
                }
                return;
            case 1:
                f7.ListenerHolder holder  = (f7.ListenerHolder) t1;
                PlayerListener listener = (PlayerListener) t2;

                Objects.requireNonNull(holder);

                int sdkInt = PlayerUtil.SDK_INT;

                ComponentListener componentListener = (ComponentListener) holder.listener;
                // The holder's ComponentListener must already have a player; a null one throws
                // NullPointerException before any event is queued.
                AdPlayer player = componentListener.player;
                Objects.requireNonNull(player);
                ListenerSet callbacks = componentListener.player.listeners;
                // The callback is registered with code 25 before flushEvents() is called on the same
                // object.
                callbacks.queueEvent(25, new y2.PlayerEvent(listener, 8));
                callbacks.flushEvents();
                return;
            case 2:
                MessageSender sender = (MessageSender) t1;
                String message = (String) t2;
                sender.sink.send(message);
                return;
            case 3:
                RendererEventDispatcher dispatcher = (RendererEventDispatcher) t1;
                DecoderCounters counters = (DecoderCounters) t2;

                Objects.requireNonNull(dispatcher);

                int rendererSdkInt = PlayerUtil.SDK_INT;

                ComponentListener rendererListener = (ComponentListener) dispatcher.listener;
                AdPlayer rendererPlayer = rendererListener.player;

                Objects.requireNonNull(rendererPlayer);
                AnalyticsCollector analytics = (AnalyticsCollector) rendererListener.player.analyticsCollector;
                AnalyticsEventTime eventTime = analytics.currentEventTime();
                // The event is stamped with the collector's current event time and sent under code
                // 1007 with the decoder counters.
                analytics.sendEvent(eventTime, 1007, new b3.AnalyticsEvent(eventTime, counters, 4));
                return;
            case 4:
                RendererEventDispatcher eventDispatcher = ((AudioRenderer) t1).renderer.eventDispatcher;
                f7.AudioSinkError error = (f7.AudioSinkError) t2;
                Handler handler = eventDispatcher.handler;
                // Without a handler the error is dropped; with one it is delivered later on that
                // handler's thread, not during this run.
                if (handler != null) {
                    handler.post(new AudioSinkErrorRunnable(eventDispatcher, error, 8));
                }
                return;
            default:
                AppInfo appInfo = (AppInfo) t1;
                MeasurementServiceBinder owner = (MeasurementServiceBinder) t2;

                // The service is initialized first, then the worker-thread and initialization
                // checks run, so this branch expects to run on the service's worker thread.
                owner.service.ensureInitialized();
                MeasurementService store = owner.service;
                store.worker().checkOnWorkerThread();
                store.checkInitialized();
                // A null or empty package name stops the branch before any consent is parsed or
                // stored.
                Preconditions.checkNotEmpty(appInfo.packageName);
                o7.ConsentSettings consent = o7.ConsentSettings.parse(appInfo.consent);
                // The previous consent is read before storeConsent overwrites it, so the
                // comparison below sees the old value.
                o7.ConsentSettings storedConsent = store.storedConsent(appInfo.packageName);

                store.logs().verbose.log("Setting consent, package, consent", appInfo.packageName, consent);

                // The new consent is stored before the comparison, so the stored value is replaced
                // whether or not onConsentChanged runs.
                store.storeConsent(appInfo.packageName, consent);

                // onConsentChanged runs only when differs returns true for the new consent against
                // the previously stored one, over the new consent's keys.
                if (consent.differs(storedConsent, (o7.ConsentType[]) consent.states.keySet().toArray(new o7.ConsentType[0]))) {
                    store.onConsentChanged(appInfo);
                }
        }
    }

    /**
     * Always kind 5, which runs the default branch; the arguments arrive in the opposite order to
     * the fields (t2 gets the owner, t1 the appInfo).
     */
    public MultiTask(MeasurementServiceBinder owner, AppInfo appInfo)
    {
        this.kind = 5;
        this.t2 = owner;
        this.t1 = appInfo;
    }
}
