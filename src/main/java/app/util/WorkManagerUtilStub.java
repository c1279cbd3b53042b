/*
 * Server side of the binder interface: subclasses implement the three calls, and
 * dispatchTransaction decodes each incoming Parcel by code, calls the matching method, then writes
 * no-exception and, for codes 1 and 3, the boolean as an int.
 */
package app.util;

import android.os.Parcel;

import app.core.BinderStubBase;
import app.core.ParcelCodecs;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class WorkManagerUtilStub extends BinderStubBase implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes other than 1, 2 and 3 return false without reading data or writing a reply; the
        // three known codes return true.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                c6.OfflinePing info = (c6.OfflinePing) ParcelCodecs.createParcelable(data, c6.OfflinePing.CREATOR);
                // No further data may remain once the last argument is read, and this check runs
                // before the method is called.
                ParcelCodecs.enforceNoDataAvail(data);
                boolean result = enqueueRequest(wrapper, info);
                reply.writeNoException();
                // true becomes 1 and false becomes 0, matching the proxy's nonzero test.
                reply.writeInt(result ? 1 : 0);
            } else {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelCodecs.enforceNoDataAvail(data);
                schedule(wrapper);
                reply.writeNoException();
            }
        } else {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String url = data.readString();
            String queryId = data.readString();
            ParcelCodecs.enforceNoDataAvail(data);
            boolean result = enqueue(wrapper, url, queryId);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
        }
        return true;
    }
}
