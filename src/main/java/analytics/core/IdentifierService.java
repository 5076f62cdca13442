/*
 * A Binder interface for a remote identifier service that reports a limit flag and an id string.
 * asInterface returns the local implementation when the binder lives in this process and otherwise
 * wraps it in a proxy. Each proxy call writes the interface token, sends a numbered transaction
 * and reads the reply, recycling both parcels in finally even when the call throws.
 */
package analytics.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {

    boolean isLimited() throws RemoteException;

    String getOaid() throws RemoteException;

    abstract class IdentifierServiceStub extends Binder implements IdentifierService {
        public static IdentifierService asInterface(IBinder b) {
            if (b == null) {
                return null;
            } else {
                // The descriptor must equal the token the proxy writes. A local object that is not
                // an IdentifierService still gets a proxy.
                IInterface iface = b.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                if (iface == null || !(iface instanceof IdentifierService)) {
                    return new IdentifierServiceProxy(b);
                }
                return (IdentifierService) iface;
            }
        }

        public static class IdentifierServiceProxy implements IdentifierService {
            private IBinder remote;

            public IdentifierServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean isLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean limited = false;

                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // isLimited uses transaction code 2 and getOaid uses code 1, and both codes
                    // must match the service's own.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // readException rethrows any exception the service wrote, so the int is read
                    // only on success, and any nonzero value means true.
                    limited = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return limited;
            }

            public String getOaid() throws RemoteException {
                String oaid;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Null when the service wrote a null string.
                    oaid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return oaid;
            }
        }
    }
}
