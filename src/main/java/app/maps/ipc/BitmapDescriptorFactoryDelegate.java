package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import e8.b_2;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    /**
     * Returns a wrapper around the remote descriptor built from the bitmap.
     */
    b_2 fromBitmap(Bitmap bitmap) throws RemoteException;
}
