/*
 * Binder interface to a remote custom tabs service with two calls, warmup and newSession.
 * Stub.Proxy implements both on the client side. Each call writes the interface token and its
 * argument into a Parcel and sends it with transact under a fixed code: 2 for warmup, 3 for
 * newSession. Any exception the service reported is rethrown from the reply, and otherwise a reply
 * int is read, where nonzero means true. Both parcels are recycled in finally, even when transact
 * or readException throws.
 */
package customtabs.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements CustomTabsService {
        public static final int DEFAULT_VALUE = 0;

        public static class Proxy implements CustomTabsService {
            /**
             * Every call is sent through this binder, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service checks, or the service
                    // rejects the call.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    // Flag 0 makes a two-way call that blocks until the service has written its
                    // reply.
                    this.remote.transact(2, _data, _reply, 0);
                    // An exception the service wrote into the reply is rethrown here, before the
                    // result int is read.
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean newSession(CustomTabsCallback session) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast needs a CustomTabsCallback.Stub, and any other implementation throws
                    // ClassCastException. The binder is passed so the service can call back into
                    // it.
                    _data.writeStrongBinder((CustomTabsCallback.Stub) session);

                    // Code 3 must match the service's newSession transaction code, just as 2 must
                    // match warmup's.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
