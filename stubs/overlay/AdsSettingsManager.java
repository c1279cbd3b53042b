// Stand-in for the Google Mobile Ads SDK's settings manager that App.onCreate initializes: state and
// locks only, no ad service behind it.
package overlay;

import android.content.Context;
import android.os.RemoteException;

import config.EmptyCallback;

public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initialized;
    public boolean initializing;
    public final Service service = new Service();
    public final Object requestConfiguration = new Object();

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void loadSettings(Context context) throws RemoteException {
    }

    public void initialize(Context context) {
    }

    /** The settings service; it records the listener and callback it is given. */
    public static final class Service {
        public InitializationListener initListener;
        public EmptyCallback callback;

        public void setInitListener(InitializationListener listener) throws RemoteException {
            initListener = listener;
        }

        public void setCallback(EmptyCallback callback) throws RemoteException {
            this.callback = callback;
        }
    }
}
