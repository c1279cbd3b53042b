package app.util;

import android.os.Parcel;

import app.core.ki;
import app.core.li;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Server side of the binder interface. It reads arguments in the same order as
 * WorkManagerUtilProxy writes them.
 */
public abstract class WorkManagerUtilStub extends ki implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean t4(int code, Parcel data, Parcel parcel) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // Unknown codes return false and write no reply.
                    return false;
                }
                IObjectWrapper preload = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                c6.a_2 preloadBuilder = (c6.a_2) li.a(data, c6.a_2.CREATOR);
                li.b(data);
                boolean result = enqueueRequest(preload, preloadBuilder);
                // Reply layout is the exception header followed by the result int, which the proxy
                // reads with nonzero as true.
                parcel.writeNoException();
                parcel.writeInt(result ? 1 : 0);
            } else {
                IObjectWrapper preload2 = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                li.b(data);
                schedule(preload2);
                // Code 2 replies with only the exception header and no result.
                parcel.writeNoException();
            }
        } else {
            IObjectWrapper captchaToken = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String url = data.readString();
            String headers = data.readString();
            li.b(data);
            boolean result = enqueue(captchaToken, url, headers);
            parcel.writeNoException();
            parcel.writeInt(result ? 1 : 0);
        }
        return true;
    }
}
