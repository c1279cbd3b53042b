/*
 * Runs one of six small jobs, chosen by kind, against target. They are initializing the SDK with a
 * startup task's context, counting down a Countdown, handing queued work to its executor,
 * reporting a status to a weakly held listener, failing a signal collector on timeout, and raising
 * a flag once a background timer passes a threshold. The one-argument constructor builds kind 3
 * and wraps the listener in a WeakReference, so this task does not keep the listener alive.
 */
package app.util;

import app.util.StartupTask;

import app.core.QueuedWork;
import app.core.StatusListener;
import app.core.SignalStatus;
import app.core.SignalCollector;
import app.core.BackgroundTimer;
import app.core.WorkRunnable;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class SignalTask implements Runnable
{
    public final int kind;
    public final Object target;
    public SignalTask(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StartupTask task = (StartupTask) target;
                Objects.requireNonNull(task);
                a6.AdSdk.INSTANCE.initializer.init(task.context);
                return;
            case 1:
                f7.Countdown interstitial = (f7.Countdown) target;
                // Countdown: the listener fires once, when remaining reaches exactly 0. Any further
                // run goes below 0 and throws; with remaining = 1, the first run fires and the
                // second throws "-1".
                int remaining = interstitial.remaining - 1;
                interstitial.remaining = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw new IllegalStateException(String.valueOf(remaining));
                    }
                    f7.CountdownListener listener = interstitial.listener;
                    Objects.requireNonNull(listener);
                    listener.onZero();
                }
                return;
            case 2:
                QueuedWork collectionItem = (QueuedWork) target;
                Objects.requireNonNull(collectionItem);
                // The item is wrapped in a kind 1 WorkRunnable and run on the item's own executor,
                // so the work leaves this thread.
                WorkRunnable runner = new WorkRunnable(collectionItem, 1);
                collectionItem.executor.execute(runner);
                return;
            case 3:
                WeakReference<StatusListener> weak = (WeakReference<StatusListener>) target;
                // If the listener has already been collected, get returns null and no status is
                // sent.
                StatusListener listener = weak.get();
                if (listener != null) {
                    listener.onStatus(new SignalStatus(5));
                }
                return;
            case 4:
                SignalCollector collector =  (SignalCollector) target;
                // onFailure runs while holding the collector's monitor, with code 3.
                synchronized (collector) {
                    collector.onFailure("Signal collection timeout.", 3);
                }
                return;
            default:
                // Default branch, taken for any kind above 4.
                BackgroundTimer backgroundHandler = (BackgroundTimer) target;
                // Nothing happens below 300000. At or above it, the flag is set and sinceReset is
                // reset to 0.
                if (backgroundHandler.sinceReset >= 300000L) {
                    backgroundHandler.owner.flag.raised = true;
                    backgroundHandler.sinceReset = 0L;
                }
                return;
        }
    }

    public SignalTask(StatusListener listener)
    {
        this.kind = 3;
        this.target = new WeakReference<>(listener);
    }
}
