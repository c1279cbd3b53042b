package app.util;

import android.os.IBinder;
import android.os.Parcel;

import app.core.ji;
import app.core.li;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of the binder interface. Each transaction code and the order its arguments are
 * written in must match WorkManagerUtilStub.t4: enqueue 1, schedule 2, enqueueRequest 3.
 */
public final class WorkManagerUtilProxy extends ji implements WorkManagerUtil {
    @Override
    public final void schedule(IObjectWrapper captchaToken) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, captchaToken);
        // Code 2 goes through i0 and reads no result, unlike codes 1 and 3.
        i0(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean enqueue(IObjectWrapper preloadUri, String renderProcessGoneDetail,
                             String failingUrl) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, preloadUri);
        obtainAndWriteInterfaceToken.writeString(renderProcessGoneDetail);
        obtainAndWriteInterfaceToken.writeString(failingUrl);
        Parcel recordMove = g0(1, obtainAndWriteInterfaceToken);
        // Any nonzero reply int means true. The reply parcel is recycled once it has been read.
        boolean result = recordMove.readInt() != 0;
        recordMove.recycle();
        return result;
    }

    @Override
    public final boolean enqueueRequest(IObjectWrapper preloadBuilder,
                             c6.a_2 size) {
        Parcel obtainAndWriteInterfaceToken = w();
        li.e(obtainAndWriteInterfaceToken, preloadBuilder);
        li.c(obtainAndWriteInterfaceToken, size);
        Parcel recordMove = g0(3, obtainAndWriteInterfaceToken);
        boolean result = recordMove.readInt() != 0;
        recordMove.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }
}
