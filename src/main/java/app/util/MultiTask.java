package app.util;

import android.content.Context;
import android.os.Handler;

import app.ads.overlay.u2_2;

import app.util.s_2;

import app.core.ak1;
import app.core.c02;
import app.core.fx0;
import app.core.in2;
import app.core.nx1;
import app.core.ql2;
import app.core.so2;
import app.core.sp2;
import app.core.tl2;
import app.core.un2;
import app.core.yw0;
import app.core.zk2;

import java.util.Objects;
import java.util.concurrent.Executor;

import o7.a4_2;
import o7.m6_2;
import o7.w6_2;

/**
 * Runnable whose behaviour depends on kind; t1 and t2 are cast to a different pair of types in
 * each case, so the arguments must match the kind or run throws ClassCastException.
 */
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
                s_2 task = (s_2) t1;
                Executor executor = (c02) t2;

                Objects.requireNonNull(task);
                a6.r_2 instance = a6.r_2.C;

                // Only when f returns true is the task handed to the executor, where
                // BackgroundTask kind 0 calls task.c; otherwise b runs on the current thread.
                if (!instance.m.f(task.a, task.d, task.e)) {
                    Context context = task.a;
                    instance.m.b(context, task.d, task.e);
                } else {
                    executor.execute(new BackgroundTask(task, 0));
                }
                return;
            case 1:
                f7.s0_2 holder  = (f7.s0_2) t1;
                yw0 listener = (yw0) t2;

                Objects.requireNonNull(holder);

                int isUiThread = nx1.a_5;

                ql2 session = (ql2) holder.b;
                tl2 browser = session.a;
                int isAccountVerified = tl2.U;
                Objects.requireNonNull(browser);
                ak1 callbacks = session.a.k;
                // The callback is registered with code 25 before b() is called on the same object.
                callbacks.c(25, new y2.b_2(listener, 8));
                callbacks.b();
                return;
            case 2:
                fx0 sender = (fx0) t1;
                String message = (String) t2;
                sender.d.b(message);
                return;
            case 3:
                so2 sessionListener = (so2) t1;
                zk2 playbackParams = (zk2) t2;

                Objects.requireNonNull(sessionListener);

                int isUiThreadMul = nx1.a_5;

                ql2 sessionMul = (ql2) sessionListener.b;
                tl2 browserMul = sessionMul.a;

                int isAccountVerifiedMul = tl2.U;
                Objects.requireNonNull(browserMul);
                un2 inputConnection = (un2) sessionMul.a.p;
                in2 sessionInputConnection = inputConnection.D();
                inputConnection.z(sessionInputConnection, 1007, new b3.i_2(sessionInputConnection, playbackParams, 4));
                return;
            case 4:
                so2 holder2 = ((sp2) t1).a.P0;
                f7.a_2 playbackExceptionMul = (f7.a_2) t2;
                Handler handler = holder2.a;
                // With no handler, the exception is dropped and nothing is posted.
                if (handler != null) {
                    handler.post(new u2_2(holder2, playbackExceptionMul, 8));
                }
                return;
            default:
                w6_2 packageRecord = (w6_2) t1;
                a4_2 owner = (a4_2) t2;

                owner.a.a();
                m6_2 store = owner.a;
                store.b().g();
                store.f();
                x6.m_2.e(packageRecord.a);
                o7.h_2 consent = o7.h_2.b(packageRecord.O);
                o7.h_2 storedConsent = store.M(packageRecord.a);

                store.d().n.c("Setting consent, package, consent", packageRecord.a, consent);

                // The new consent is stored before the comparison, so the stored value is replaced
                // whether or not p runs.
                store.s(packageRecord.a, consent);

                // p runs only when g returns true for the new consent against the previously
                // stored one, over the new consent's keys.
                if (consent.g(storedConsent, (o7.g_2[]) consent.a.keySet().toArray(new o7.g_2[0]))) {
                    store.p(packageRecord);
                }
        }
    }

    /**
     * Always kind 5, which runs the default branch; the arguments arrive in the opposite order to
     * the fields (t2 gets the owner, t1 the packageRecord).
     */
    public MultiTask(a4_2 owner, w6_2 packageRecord)
    {
        this.kind = 5;
        this.t2 = owner;
        this.t1 = packageRecord;
    }
}
