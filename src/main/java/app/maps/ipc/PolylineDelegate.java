/*
 * Declares the remote polyline interface: reading its color and comparing polylines.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolylineDelegate extends IInterface {
    int getColor() throws RemoteException;
    boolean equalsRemote(PolylineDelegate other) throws RemoteException;
}
