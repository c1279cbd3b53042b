/*
 * Writes each WorkManagerUtil call into a Parcel after the interface token, sends it through the
 * binder under its transaction code, and for codes 1 and 3 reads back an int that becomes the
 * boolean result.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;

import app.core.BinderProxyBase;
import app.core.ParcelCodecs;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of the binder interface. Each transaction code and the order its arguments are
 * written in must match WorkManagerUtilStub.dispatchTransaction: enqueue 1, schedule 2,
 * enqueueRequest 3.
 */
public final class WorkManagerUtilProxy extends BinderProxyBase implements WorkManagerUtil {
    @Override
    public final void schedule(IObjectWrapper wrapper) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, wrapper);
        // Code 2 goes through transactAndReadExceptionReturnVoid and reads no result, unlike
        // codes 1 and 3.
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean enqueue(IObjectWrapper wrapper, String url,
                             String queryId) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, wrapper);
        // url and queryId follow the wrapper in this order, and the stub reads them back in the
        // same order.
        obtainAndWriteInterfaceToken.writeString(url);
        obtainAndWriteInterfaceToken.writeString(queryId);
        Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken);
        // Any nonzero int counts as true; the stub writes 1 for true and 0 for false.
        boolean result = reply.readInt() != 0;
        // The reply is recycled only after the result is read, since a recycled Parcel must not be
        // read again.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean enqueueRequest(IObjectWrapper wrapper,
                             c6.OfflinePing info) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, wrapper);
        ParcelCodecs.writeParcelable(obtainAndWriteInterfaceToken, info);
        Parcel reply = transactAndReadException(3, obtainAndWriteInterfaceToken);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder) {
        // This descriptor is written as the interface token and must equal the one
        // WorkManagerUtilStub passes to its base class.
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }
}
