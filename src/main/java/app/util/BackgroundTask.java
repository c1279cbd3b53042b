/*
 * Runs one of four jobs, chosen by kind, against target cast to the type that kind expects. Kind 0
 * runs a StartupTask's work with its own context, and kind 1 moves a ForegroundTracker to
 * background and notifies its listeners. Kind 2 only null-checks a callback, and any other kind
 * reports target as a Throwable. Each caller must pair kind with a target of the matching type, or
 * the cast throws ClassCastException.
 */
package app.util;

import app.util.StartupTask;

import app.core.ForegroundTracker;
import app.core.ForegroundListener;
import app.core.SignalFlagKeys;
import app.core.NullCheckedCallback;

import java.util.ArrayList;
import java.util.Objects;

public final class BackgroundTask implements Runnable
{
    /**
     * Chooses the branch in run; any value other than 0, 1 or 2 goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                StartupTask task = (StartupTask) target;
                task.work(task.context);
                return;
            case 1:
                ForegroundTracker manager = (ForegroundTracker) target;
                // foreground and tracking are checked and foreground is cleared under manager.lock, so
                // a concurrent or repeated run sees foreground false and logs "still foreground".
                synchronized (manager.lock) {
                    if (manager.foreground && manager.tracking) {
                        manager.foreground = false;
                        f6.AdLog.debug("App went background");
                        // Listeners are called in list order while manager.lock is still held; an
                        // exception from one is logged and the loop goes on to the next.
                        for (ForegroundListener listener : (ArrayList<ForegroundListener>) manager.listeners) {
                            try {
                                //noinspection BooleanLiteralArgument
                                listener.onForegroundChanged(false);

                            } catch (Exception e) {
                                f6.AdLog.error("", e);
                            }
                        }
                    } else {
                        f6.AdLog.debug("App is still foreground");
                    }
                }
                return;
            case 2:
                NullCheckedCallback callback = (NullCheckedCallback) target;
                Objects.requireNonNull(callback);
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here, so target must be a Throwable.
                Throwable mThrowable = (Throwable) target;
                // The SignalFlagKeys.TOPICS_SIGNAL_UNSAMPLED_REPORTING flag selects which reporting method and tag are used.
                if (((Boolean) b6.FlagStore.INSTANCE.flags.get(SignalFlagKeys.TOPICS_SIGNAL_UNSAMPLED_REPORTING)).booleanValue()) {
                    a6.AdSdk.INSTANCE.reporter.report(mThrowable, "TopicsSignalUnsampled.fetchTopicsSignal");
                } else {
                    a6.AdSdk.INSTANCE.reporter.reportSampled(mThrowable, "TopicsSignal.fetchTopicsSignal");
                }
        }
    }
}
