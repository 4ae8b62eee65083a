/*
 * Shared plumbing for the client proxies: it holds the remote binder and the interface descriptor.
 * Every call begins with ipcNewCall. It then goes through ipcRequest when no reply is needed, or
 * ipcRequestResponse when one is. The request parcel is always recycled, so callers must not touch
 * it after sending.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final void ipcRequest(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads results.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Unlike ipcRequest, the reply is returned open and the caller must recycle it. It is recycled
     * here only when a RuntimeException escapes.
     */
    protected final Parcel ipcRequestResponse(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            data.recycle();
        }

        return reply;
    }

    protected final Parcel ipcNewCall() {
        Parcel data = Parcel.obtain();
        // The token written first is what RemoteStub's enforceInterface checks on the receiving
        // side.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }
}
