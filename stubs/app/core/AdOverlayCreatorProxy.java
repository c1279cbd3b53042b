// Stand-in for the ad SDK's IAdOverlayCreator binder proxy.
package app.core;

import android.os.IBinder;

public final class AdOverlayCreatorProxy implements AdOverlayCreator {
    private final IBinder remote;

    public AdOverlayCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
