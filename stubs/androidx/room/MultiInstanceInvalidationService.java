// Stand-in for androidx.room's MultiInstanceInvalidationService: registered client callbacks and their database names.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;
import java.util.Map;

import app.database.wrapper.MultiInstanceCallback;

public class MultiInstanceInvalidationService extends Service {
    public int maxClientId;
    public final Map<Integer, String> clientNames = new HashMap<>();
    /**
     * Dead clients' names stay here; Room's list removes them in onCallbackDied.
     */
    public final RemoteCallbackList<MultiInstanceCallback> callbackList = new RemoteCallbackList<>();
    public final InvalidationServiceBinder binder = new InvalidationServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
