/*
 * Binder interface that fetches or generates signals, each returning its result through a
 * SignalCallback.
 */
package app.core;

import android.os.IInterface;

public interface SignalService extends IInterface {
    void fetchSignals(SignalOptionsRequest request, SignalCallback callback);

    void generateSignals(SignalRequest request, SignalCallback callback);
}
