package app.util;

import app.util.s_2;

import app.core.gg0;
import app.core.in0;
import app.core.j80;
import app.core.n91;
import app.core.qp2;
import app.core.vf;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Runnable that casts target to a different type for each kind.
 */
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
                s_2 task = (s_2) target;
                Objects.requireNonNull(task);
                a6.r_2.C.m.a(task.a);
                return;
            case 1:
                f7.v_2 interstitial = (f7.v_2) target;
                // Countdown: the listener fires once, when l reaches exactly 0. Any further run
                // goes below 0 and throws; with l = 1, the first run fires and the second throws
                // "-1".
                int remaining = interstitial.l - 1;
                interstitial.l = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw new IllegalStateException(String.valueOf(remaining));
                    }
                    f7.m0_2 listener = interstitial.g;
                    Objects.requireNonNull(listener);
                    listener.a();
                }
                return;
            case 2:
                gg0 collectionItem = (gg0) target;
                Objects.requireNonNull(collectionItem);
                vf runner = new vf(collectionItem, 1);
                collectionItem.b.execute(runner);
                return;
            case 3:
                WeakReference<in0> weak = (WeakReference<in0>) target;
                in0 listener = weak.get();
                if (listener != null) {
                    listener.X0(new j80(5));
                }
                return;
            case 4:
                n91 collector =  (n91) target;
                // The timeout is reported with code 3 while the collector's lock is held.
                synchronized (collector) {
                    collector.u4("Signal collection timeout.", 3);
                }
                return;
            default:
                qp2 backgroundHandler = (qp2) target;
                // Nothing happens below 300000. At or above it, the flag is set and W is reset to
                // 0.
                if (backgroundHandler.W >= 300000L) {
                    backgroundHandler.m.a.a1 = true;
                    backgroundHandler.W = 0L;
                }
                return;
        }
    }

    public SignalTask(in0 listener)
    {
        this.kind = 3;
        // Held weakly, so this task does not keep the listener alive. If the listener has been
        // collected, run does nothing.
        this.target = new WeakReference<>(listener);
    }
}
