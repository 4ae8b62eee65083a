/*
 * Declares the remote marker interface: comparing with another marker and reading its id.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {
    boolean equalsRemote(MarkerDelegate other) throws RemoteException;

    int getId() throws RemoteException;
}
