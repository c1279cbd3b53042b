/*
 * Runs an app-open ad load as a Runnable. It gets an ads service for the app-open size from the
 * registered client factory, then sets the format, attaches a callback adapter and sends the
 * converted request. AdLoader.load queues it on the background executor when both gate flags are
 * on, and it repeats the same steps that load() takes inline. A failed remote call is logged as a
 * warning, and an IllegalStateException goes to the crash reporter tagged with the load method's
 * name.
 */
package app.adload;

import android.content.Context;
import android.os.RemoteException;

import app.ads.overlay.AdManagerCreator;
import app.ads.overlay.AdSizeParcel;
import app.ads.overlay.ClientFactory;
import app.ads.overlay.Clients;
import app.ads.overlay.FormatParcel;
import app.ads.overlay.IAdsService;
import app.ads.overlay.RequestConverter;
import app.ads.overlay.RequestData;

import app.core.AdapterRegistry;
import app.core.AppOpenCallbackAdapter;
import app.core.CrashReporter;

import adrequest.LoadRequest;

import adsupport.AdLog;

import java.util.Objects;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    /**
     * Always 1 from the constructor, so the format != 3 check in run() always holds and a format
     * parcel of 1 is always sent.
     */
    public final int format;
    public final AdLoader.LoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, LoadRequest loadRequest, AdLoader.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = loadRequest;
        this.format = 1;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int format = this.format;
        String adUnitId = this.adUnitId;
        LoadRequest loadRequest = this.request;
        AdLoader.LoadCallback loadCallback = this.callback;
        try {
            RequestData requestData = loadRequest.data;
            AdapterRegistry adapters = new AdapterRegistry();
            RequestConverter converter = RequestConverter.INSTANCE;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AdSizeParcel adSize = AdSizeParcel.appOpen();
                ClientFactory factory = Clients.registry.factory;
                Objects.requireNonNull(factory);
                // create(context, false) can return null. In that case nothing is sent and the
                // callback is never invoked from here.
                IAdsService adsService = (IAdsService) new AdManagerCreator(factory, context, adSize, adUnitId, adapters).create(context, false);
                if (adsService != null) {
                    if (format != 3) {
                        adsService.setFormat(new FormatParcel(format));
                    }
                    adsService.setCallback(new AppOpenCallbackAdapter(loadCallback, adUnitId));
                    // The request goes out only after the format and callback are set on the
                    // service.
                    adsService.isAdLoadable(converter.convert(context, requestData));
                }
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            // The outer catch covers the whole load, including request conversion. An
            // IllegalStateException from any step is reported here instead of escaping the
            // executor thread.
            CrashReporter.from(this.context).report(e, "AppOpenAd.load");
        }
    }
}
