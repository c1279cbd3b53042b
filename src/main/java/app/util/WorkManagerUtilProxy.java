package app.util;

import android.os.IBinder;
import android.os.Parcel;

import app.core.ji;
import app.core.li;

/**
 * Client side of the binder interface. Each transaction code and the order its arguments are
 * written in must match WorkManagerUtilStub.t4: enqueue 1, schedule 2, enqueueRequest 3.
 */
public final class WorkManagerUtilProxy extends ji implements WorkManagerUtil {
    @Override
    public final void schedule(d7.a_2 wrapper) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, wrapper);
        // Code 2 goes through i0 and reads no result, unlike codes 1 and 3.
        i0(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean enqueue(d7.a_2 wrapper, String str,
                             String str2) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, wrapper);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeString(str2);
        Parcel reply = g0(1, obtainAndWriteInterfaceToken);
        // Any nonzero reply int means true. The reply parcel is recycled once it has been read.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean enqueueRequest(d7.a_2 wrapper,
                             c6.a_2 info) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, wrapper);
        li.c(obtainAndWriteInterfaceToken, info);
        Parcel reply = g0(3, obtainAndWriteInterfaceToken);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }
}
