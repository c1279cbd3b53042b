// Stand-in for the ad SDK's IMobileAdsSettingManagerCreator binder proxy.
package app.ads.overlay;

import android.os.IBinder;
import android.os.IInterface;

public class SettingManagerCreatorProxy implements IInterface {
    private final IBinder remote;

    public SettingManagerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
