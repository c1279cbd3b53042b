package app.util;

import android.os.Parcel;

import app.core.ki;
import app.core.li;

/**
 * Server side of the binder interface. It reads arguments in the same order as
 * WorkManagerUtilProxy writes them.
 */
public abstract class WorkManagerUtilStub extends ki implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean t4(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // Unknown codes return false and write no reply.
                    return false;
                }
                d7.a_2 wrapper = d7.a_2.a_3.g0(data.readStrongBinder());
                c6.a_2 info = (c6.a_2) li.a(data, c6.a_2.CREATOR);
                li.b(data);
                boolean result = enqueueRequest(wrapper, info);
                // Reply layout is the exception header followed by the result int, which the proxy
                // reads with nonzero as true.
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
            } else {
                d7.a_2 wrapper = d7.a_2.a_3.g0(data.readStrongBinder());
                li.b(data);
                schedule(wrapper);
                // Code 2 replies with only the exception header and no result.
                reply.writeNoException();
            }
        } else {
            d7.a_2 wrapper = d7.a_2.a_3.g0(data.readStrongBinder());
            String str = data.readString();
            String str2 = data.readString();
            li.b(data);
            boolean result = enqueue(wrapper, str, str2);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
        }
        return true;
    }
}
