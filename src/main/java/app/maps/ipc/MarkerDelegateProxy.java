/*
 * Client side of the marker interface. Each method starts a descriptor-stamped parcel, sends it
 * under its own transaction code, reads one value from the reply and recycles the reply. Codes 16
 * and 17 must match the remote dispatch for this descriptor.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends ProxyBase implements MarkerDelegate {
    MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    public final boolean equalsRemote(MarkerDelegate delegate) throws RemoteException {
        Parcel request = super.ipcNewCall();
        // The other marker travels as a binder, so the remote side compares the objects it owns.
        ParcelHelper.writeInterface(request, delegate);
        Parcel response = super.ipcRequestResponse(16, request);
        boolean result = ParcelHelper.readBoolean(response);
        response.recycle();
        return result;
    }

    @Override
    public final int getId() throws RemoteException {
        Parcel request = super.ipcNewCall();
        Parcel response = super.ipcRequestResponse(17, request);
        int result = response.readInt();
        response.recycle();
        return result;
    }
}
