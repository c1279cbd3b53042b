/*
 * Binder interface with three calls, each taking an IObjectWrapper; enqueue and enqueueRequest
 * return a boolean, and schedule returns nothing.
 */
package app.util;

import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void schedule(IObjectWrapper wrapper);

    boolean enqueue(IObjectWrapper wrapper, String url, String queryId);

    boolean enqueueRequest(IObjectWrapper wrapper,
                c6.OfflinePing info);
}
