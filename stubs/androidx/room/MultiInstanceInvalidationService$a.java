// Stand-in for the binder of androidx.room's invalidation service (R8 name): registers clients, relays invalidations.
package androidx.room;

import android.os.RemoteException;

import app.database.wrapper.MultiInstanceCallback;
import app.database.wrapper.MultiInstanceService;

public final class MultiInstanceInvalidationService$a extends MultiInstanceService.Stub {
    public final MultiInstanceInvalidationService this$0;

    public MultiInstanceInvalidationService$a(MultiInstanceInvalidationService service) {
        this.this$0 = service;
    }

    @Override
    public int registerCallback(MultiInstanceCallback callback, String name) {
        synchronized (this$0.callbackList) {
            int id = ++this$0.maxClientId;
            if (this$0.callbackList.register(callback, id)) {
                this$0.clientNames.put(id, name);
                return id;
            }
            this$0.maxClientId--;
            return 0;
        }
    }

    /** Tells every other client of the same database which tables changed. */
    @Override
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (this$0.callbackList) {
            String name = this$0.clientNames.get(clientId);
            if (name == null) {
                return;
            }
            int count = this$0.callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    int targetId = (Integer) this$0.callbackList.getBroadcastCookie(i);
                    if (targetId != clientId && name.equals(this$0.clientNames.get(targetId))) {
                        try {
                            this$0.callbackList.getBroadcastItem(i).onTablesInvalidated(tables);
                        } catch (RemoteException ignored) {
                        }
                    }
                }
            } finally {
                this$0.callbackList.finishBroadcast();
            }
        }
    }
}
