// Stand-in for the binder of androidx.room's invalidation service: registers clients, relays invalidations.
package androidx.room;

import android.os.RemoteException;

import app.database.wrapper.MultiInstanceCallback;
import app.database.wrapper.MultiInstanceService;

public final class InvalidationServiceBinder extends MultiInstanceService.Stub {
    public final MultiInstanceInvalidationService service;

    public InvalidationServiceBinder(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public int registerCallback(MultiInstanceCallback callback, String name) {
        // A null name is registered here too, unlike Room, which returns 0 for it without
        // registering.
        synchronized (service.callbackList) {
            int id = ++service.maxClientId;
            if (service.callbackList.register(callback, id)) {
                service.clientNames.put(id, name);
                return id;
            }
            service.maxClientId--;
            return 0;
        }
    }

    /** Tells every other client of the same database which tables changed. */
    @Override
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (service.callbackList) {
            String name = service.clientNames.get(clientId);
            if (name == null) {
                return;
            }
            int count = service.callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    int targetId = (Integer) service.callbackList.getBroadcastCookie(i);
                    if (targetId != clientId && name.equals(service.clientNames.get(targetId))) {
                        try {
                            service.callbackList.getBroadcastItem(i).onTablesInvalidated(tables);
                        } catch (RemoteException ignored) {
                        }
                    }
                }
            } finally {
                service.callbackList.finishBroadcast();
            }
        }
    }
}
