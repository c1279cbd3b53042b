/*
 * Binder interface for a service that keeps invalidation callbacks from several processes and
 * relays table changes among them. Proxy is the client side: registerCallback sends code 1 and
 * blocks for the integer id in the reply, while broadcastInvalidation sends code 3 one-way with an
 * id and table names. Stub is the service side: it answers the interface query, registers a
 * callback on code 1, removes one by callback and id on code 2 and forwards code 3, each through
 * the InvalidationServiceBinder subclass. Both sides must agree on the codes and on the order of
 * values in each parcel.
 */
package app.database.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;
import androidx.room.InvalidationServiceBinder;

import app.ads.overlay.NullChecks;

public interface MultiInstanceService extends IInterface {
    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;

    int registerCallback(MultiInstanceCallback multiInstanceCallback, String name);

    public static abstract class Stub extends Binder implements MultiInstanceService {
        public static final int noFlags = 0;

        public static final class Proxy implements MultiInstanceService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * The integer is written before the names; code 3 in onTransact reads them in that
             * order.
             */
            public final void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(i);
                    data.writeStringArray(strArr);
                    // One-way, so no reply or exception comes back to the caller.
                    this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends the callback and a name, blocks until the service replies, and returns the
             * integer the service wrote back.
             */
            public final int registerCallback(MultiInstanceCallback multiInstanceCallback, String name) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                        // The service side turns this binder back into a callback with
                        // MultiInstanceCallback.Stub.asInterface.
                        data.writeStrongInterface(multiInstanceCallback);
                        data.writeString(name);
                        this.remote.transact(1, data, reply, 0);
                        // readException rethrows an exception the service wrote into the reply,
                        // and it must come before the result is read.
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        // Both parcels are recycled on every path, the reply first.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    // Checked exceptions such as RemoteException leave without wrapping even
                    // though the method declares none.
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions that the interface method does not declare.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to an erased type parameter is unchecked, so any throwable is thrown as
                // is; the method never returns.
                throw (T) thrown;
            }
        }

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public final IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Same token rule as in the callback stub: only user call codes are checked.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else if (code == 1) {
                // Every handled code casts this to InvalidationServiceBinder, so only
                // that subclass can serve these calls.
                InvalidationServiceBinder serviceBinder = (InvalidationServiceBinder) this;
                // Values are read in the order the proxy writes them: callback binder, then name.
                int registerCallback = serviceBinder.registerCallback(MultiInstanceCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                reply.writeInt(registerCallback);
                return true;
            } else if (code == 2) {
                InvalidationServiceBinder serviceBinder = (InvalidationServiceBinder) this;
                // Code 2 expects a callback binder followed by the id that registration returned.
                MultiInstanceCallback asInterface = MultiInstanceCallback.Stub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                NullChecks.checkParameterIsNotNull(asInterface, "callback");
                MultiInstanceInvalidationService multiInstanceInvalidationService = serviceBinder.service;
                // Removing the callback and dropping its name under one lock on the callback list
                // keeps the two in step for code that also takes that lock.
                synchronized (multiInstanceInvalidationService.callbackList) {
                    multiInstanceInvalidationService.callbackList.unregister(asInterface);
                    String clientName = (String) multiInstanceInvalidationService.clientNames.remove(Integer.valueOf(readInt));
                }
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                return super.onTransact(code, data, reply, flags);
            } else {
                ((InvalidationServiceBinder) this).broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            }
        }
    }
}
