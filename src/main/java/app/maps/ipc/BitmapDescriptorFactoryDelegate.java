/*
 * Declares the Binder interface for turning a Bitmap into a remote object wrapper.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;
}
