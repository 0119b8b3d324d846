/*
 * Server side of the same Binder protocol: the stub registers itself under its descriptor and
 * checks the token on each incoming user call before handing it to dispatchTransaction, which
 * subclasses override.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are outside the user range and go to Binder's own handling first. A
        // user code such as 1 must carry a matching token, or enforceInterface throws.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Returning false tells the Binder framework that the code was not handled.
        return false;
    }
}
