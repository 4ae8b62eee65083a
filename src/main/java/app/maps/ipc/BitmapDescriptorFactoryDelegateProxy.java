/*
 * Client side of the bitmap descriptor factory interface for a service in another process.
 * fromBitmap writes the bitmap into a parcel that ProxyBase has stamped with this interface's
 * descriptor, sends it, and reads a binder back as an IObjectWrapper.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy extends ProxyBase implements BitmapDescriptorFactoryDelegate {
    BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel request = this.ipcNewCall();
        ParcelHelper.writeBitmap(request, bitmap);
        // Transaction code 6 must match the code the remote side dispatches fromBitmap on.
        Parcel response = super.ipcRequestResponse(6, request);
        IObjectWrapper iObjectWrapper = IObjectWrapper.a_2.x(response.readStrongBinder());
        // ipcRequestResponse hands ownership of the reply to the caller, so it is recycled here
        // once read.
        response.recycle();
        return iObjectWrapper;
    }
}
