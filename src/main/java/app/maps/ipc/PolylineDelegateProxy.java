/*
 * Client side of the polyline interface, built the same way as the other proxies. Transaction
 * codes are numbered per descriptor: here 16 is getColor and 15 is equalsRemote, while the marker
 * interface uses 16 for a different call.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends ProxyBase implements PolylineDelegate {
    PolylineDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    public final int getColor() throws RemoteException {
        Parcel request = this.ipcNewCall();
        Parcel response = this.ipcRequestResponse(16, request);
        int value = response.readInt();
        response.recycle();
        return value;
    }

    public final boolean equalsRemote(PolylineDelegate other) throws RemoteException {
        Parcel request = super.ipcNewCall();
        // The other polyline is sent as its binder so the remote side compares its own objects.
        ParcelHelper.writeInterface(request, other);
        Parcel response = super.ipcRequestResponse(15, request);
        boolean value = ParcelHelper.readBoolean(response);
        response.recycle();
        return value;
    }
}
