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
    public final void schedule(IObjectWrapper captchaToken) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, captchaToken);
        // Code 2 goes through transactAndReadExceptionReturnVoid and reads no result, unlike
        // codes 1 and 3.
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean enqueue(IObjectWrapper preloadUri, String renderProcessGoneDetail,
                             String failingUrl) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, preloadUri);
        obtainAndWriteInterfaceToken.writeString(renderProcessGoneDetail);
        obtainAndWriteInterfaceToken.writeString(failingUrl);
        Parcel recordMove = transactAndReadException(1, obtainAndWriteInterfaceToken);
        // Any nonzero reply int means true. The reply parcel is recycled once it has been read.
        boolean result = recordMove.readInt() != 0;
        recordMove.recycle();
        return result;
    }

    @Override
    public final boolean enqueueRequest(IObjectWrapper preloadBuilder,
                             c6.OfflinePing size) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelCodecs.writeStrongBinder(obtainAndWriteInterfaceToken, preloadBuilder);
        ParcelCodecs.writeParcelable(obtainAndWriteInterfaceToken, size);
        Parcel recordMove = transactAndReadException(3, obtainAndWriteInterfaceToken);
        boolean result = recordMove.readInt() != 0;
        recordMove.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }
}
