package app.util;

import android.os.IInterface;

/**
 * Binder codes: enqueue 1, schedule 2, enqueueRequest 3; schedule returns no result.
 */
public interface WorkManagerUtil extends IInterface {
    void schedule(d7.a_2 wrapper);

    boolean enqueue(d7.a_2 wrapper, String str, String str2);

    boolean enqueueRequest(d7.a_2 wrapper,
                c6.a_2 info);
}
