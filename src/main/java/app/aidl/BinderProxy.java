/*
 * Client-side helper for a Binder interface: a caller builds a request parcel carrying the
 * descriptor token, passes it to one of the transact methods, and reads the reply. Each transact
 * method recycles the request parcel in its finally block, so the caller must not use the request
 * again after the call. The two methods that return a reply hand it to the caller, who then owns
 * it and must recycle it.
 */
package app.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final String DESCRIPTOR;
    public final IBinder mRemote;

    public BinderProxy(IBinder remote, String descriptor, int i) {
        this.mRemote = remote;
        this.DESCRIPTOR = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final Parcel newInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        // Writing the token first lets the receiving stub's enforceInterface check the descriptor
        // before any arguments are read.
        parcel.writeInterfaceToken(this.DESCRIPTOR);
        return parcel;
    }

    public final Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, parcel, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply, so a reply
            // that is returned holds only a normal result.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply is recycled here because it never reaches the caller when a runtime
            // exception escapes.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps as newInterfaceParcel.
     */
    public final Parcel obtainInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.DESCRIPTOR);
        return parcel;
    }

    /**
     * Same steps and ownership rules as transactForReply.
     */
    public final Parcel transactForResult(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final void transactOneway(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, parcel, reply, 0);
            // The reply is still checked for a remote exception, then recycled together with the
            // request because nothing is returned.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
