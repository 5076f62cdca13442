/*
 * Client-side IInterface proxy over an IBinder. getId writes an interface token obtained from m2.a
 * and sends transaction code 1 with flags 0. It then checks the reply for a remote exception and
 * reads one string from it.
 */
package ms.bz.bd.c;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class g5 implements IInterface {
    private final IBinder remote;

    public g5(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getId() {
        String readString;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken((String) m2.a(16777217, 0, 0L, "f5b708", new byte[]{}));
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            readString = reply.readString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            readString = null;
        }
        // Both parcels are recycled after the try block, whether the call succeeded or failed.
        data.recycle();
        reply.recycle();
        return readString;
    }
}
