/*
 * Entry point for loading an app-open ad. The static load checks its arguments and the main thread
 * and initializes feature flags. It then either hands the work to AdLoadTask on the background
 * executor or does the same service setup inline. Subclasses stand for a loaded ad: they expose a
 * listener getter, a paid-event listener setter and a show method that takes an Activity. Load
 * results reach the caller only through the LoadCallback, wrapped in an AppOpenCallbackAdapter.
 */
package app.adload;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.ads.overlay.AdManagerCreator;
import app.ads.overlay.AdSizeParcel;
import app.ads.overlay.ClientFactory;
import app.ads.overlay.ClientSettings;
import app.ads.overlay.Clients;
import app.ads.overlay.FormatParcel;
import app.ads.overlay.IAdsService;
import app.ads.overlay.RequestConverter;
import app.ads.overlay.RequestData;

import app.core.AdFlags;
import app.core.AdapterRegistry;
import app.core.AppOpenCallbackAdapter;
import app.core.FeatureFlags;
import app.core.ContentCallback;

import adcallback.BaseLoadCallback;

import adrequest.LoadRequest;
import adrequest.ResponseDetails;

import adsupport.AdExecutors;
import adsupport.AdLog;

import java.util.Objects;

import services.Checks;

public abstract class AdLoader {

    /**
     * Empty subclass of BaseLoadCallback that callers extend to receive load results.
     */
    public static abstract class LoadCallback extends BaseLoadCallback {
    }

    @Deprecated
    public static void load(final Context context, final String adUnitId, final LoadRequest request, final LoadCallback callback) {
        // Only context and adUnitId are checked. A null request fails with a NullPointerException
        // when its data is read, on whichever thread does the load.
        Checks.notNull(context, "Context cannot be null.");
        Checks.notNull(adUnitId, "adUnitId cannot be null.");
        // Enforced even when the load is then moved to the background executor.
        Checks.onMainThread("#008 Must be called on the main UI thread.");
        // Called before either flag below is read.
        FeatureFlags.initialize(context);
        // Both flags on: load on the background executor instead
        if (((Boolean) AdFlags.appOpenGate.currentValue()).booleanValue()) {
            if (((Boolean) ClientSettings.defaults.flags.lookup(FeatureFlags.loadInBackground)).booleanValue()) {
                AdExecutors.background.execute(new AdLoadTask(context, adUnitId, request, callback));
                return;
            }
        }
        // Inline path: the same steps as AdLoadTask.run, but on the caller's main thread and
        // without its IllegalStateException handling.
        RequestData requestData = request.data;
        AdapterRegistry adapters = new AdapterRegistry();
        RequestConverter converter = RequestConverter.INSTANCE;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientFactory factory = Clients.registry.factory;
            Objects.requireNonNull(factory);
            IAdsService adsService = (IAdsService) new AdManagerCreator(factory, context, adSize, adUnitId, adapters).create(context, false);
            if (adsService != null) {
                // Format 1 is sent unconditionally here, the same value AdLoadTask always holds.
                adsService.setFormat(new FormatParcel(1));
                adsService.setCallback(new AppOpenCallbackAdapter(callback, adUnitId));
                adsService.isAdLoadable(converter.convert(context, requestData));
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    public abstract ResponseDetails getAdListener();

    public abstract void setOnPaidEventListener(ContentCallback onPaidEventListener);

    public abstract void show(Activity activity);
}
