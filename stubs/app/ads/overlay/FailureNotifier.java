// Stand-in for the ad SDK's runnable that reports a failed request to its callback.
package app.ads.overlay;

import app.core.AdResultCallback;

public final class FailureNotifier implements Runnable {
    public final AdResultCallback callback;
    public final int errorCode;

    public FailureNotifier(AdResultCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult();
        }
    }
}
