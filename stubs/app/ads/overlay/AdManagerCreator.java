// Stand-in for the ad SDK's remote ad-manager creator: makes a local service with no fill.
package app.ads.overlay;

import android.content.Context;
import app.adcore.LoadError;
import app.common.MainThread;
import app.core.AdapterRegistry;
import app.core.AppOpenCallbackAdapter;
import java.lang.reflect.Proxy;

public final class AdManagerCreator {
    public AdManagerCreator(ClientFactory factory, Context context, AdSizeParcel adSize, String adUnitId, AdapterRegistry adapters) {
    }

    /** A service whose every load ends, on the main thread, in the failure callback (no fill). */
    public Object create(Context context, boolean useClientJar) {
        AppOpenCallbackAdapter[] callback = new AppOpenCallbackAdapter[1];
        return Proxy.newProxyInstance(IAdsService.class.getClassLoader(), new Class<?>[] {IAdsService.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(callback, args);
            } else if (method.getName().equals("setCallback") && args[0] instanceof AppOpenCallbackAdapter) {
                callback[0] = (AppOpenCallbackAdapter) args[0];
            } else if (method.getName().equals("isAdLoadable")) {
                AppOpenCallbackAdapter target = callback[0];
                if (target != null) {
                    MainThread.handler.post(() -> target.onAdFailedToLoad(new LoadError(3, "No fill.", "com.google.android.gms.ads")));
                }
                return true;
            }
            Class<?> type = method.getReturnType();
            return type == boolean.class ? Boolean.FALSE : null;
        });
    }
}
