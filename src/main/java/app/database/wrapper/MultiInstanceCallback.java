/*
 * Binder interface through which one process tells another which database tables changed. Stub is
 * the receiving side: it checks the interface token and, for call code 1, reads the table names
 * and queues them on the owner's executor as a kind 0 InvalidationRunnable. Proxy is the sending
 * side: it writes the token and the names and sends code 1 one-way, so the call returns without
 * waiting for the receiver.
 */
package app.database.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.overlay.NullChecks;

public interface MultiInstanceCallback extends IInterface {
    void onTablesInvalidated(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Returns null for a null binder, the local object when one in this process implements the
         * interface, and otherwise a Proxy over the remote binder.
         */
        public static MultiInstanceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceCallback)) {
                return new Proxy(iBinder);
            }
            return (MultiInstanceCallback) queryLocalInterface;
        }

        public final IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the interface token; system codes such as the interface
            // query are handled without the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            if (code == 1) {
                String[] createStringArray = data.createStringArray();
                // Because of this cast, only the tracker binder's CallbackStub can take code 1;
                // any other subclass throws ClassCastException.
                TrackerBinder.CallbackStub callbackStub = (TrackerBinder.CallbackStub) this;
                NullChecks.checkParameterIsNotNull(createStringArray, "tables");
                // The names are handed to the executor, so onTransact returns without running the
                // invalidation itself.
                callbackStub.owner.executor.execute(new InvalidationRunnable(callbackStub.owner, createStringArray, 0));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements MultiInstanceCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onTablesInvalidated(String[] strArr) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(strArr);
                    // With FLAG_ONEWAY and a null reply, the sender gets no result and no
                    // exception from the receiver.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
