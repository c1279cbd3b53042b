package app.util;

import app.util.s_2;

import app.core.bj;
import app.core.cj;
import app.core.cp;
import app.core.zv0;

import java.util.ArrayList;
import java.util.Objects;

public final class BackgroundTask implements Runnable
{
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
                s_2 task = (s_2) target;
                task.c(task.a);
                return;
            case 1:
                bj manager = (bj) target;
                // d and e are checked and d is cleared under manager.c, so a concurrent or
                // repeated run sees d false and logs "still foreground".
                synchronized (manager.c) {
                    if (manager.d && manager.e) {
                        manager.d = false;
                        f6.l_2.b("App went background");
                        for (cj listener : (ArrayList<cj>) manager.f) {
                            // Each listener's exception is caught and logged, so one failing
                            // listener does not stop the rest from being notified.
                            try {
                                //noinspection BooleanLiteralArgument
                                listener.d(false);

                            } catch (Exception e) {
                                f6.l_2.e("", e);
                            }
                        }
                    } else {
                        f6.l_2.b("App is still foreground");
                    }
                }
                return;
            case 2:
                zv0 callback = (zv0) target;
                // This kind only null-checks the callback.
                Objects.requireNonNull(callback);
                return;
            default:
                Throwable mThrowable = (Throwable) target;
                // The cp.z9 flag selects which reporting method and tag are used.
                if (((Boolean) b6.u_2.d.c.a(cp.z9)).booleanValue()) {
                    a6.r_2.C.g.i(mThrowable, "TopicsSignalUnsampled.fetchTopicsSignal");
                } else {
                    a6.r_2.C.g.g(mThrowable, "TopicsSignal.fetchTopicsSignal");
                }
        }
    }
}
