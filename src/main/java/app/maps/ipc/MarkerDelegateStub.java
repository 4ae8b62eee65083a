/*
 * Server-side base for markers and the binder-to-interface lookup. A same-process binder returns
 * the local object; others get a MarkerDelegateProxy. A null binder yields null.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends RemoteStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface _iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");

        return _iInterface instanceof MarkerDelegate
                ? (MarkerDelegate)_iInterface
                : new MarkerDelegateProxy(binder);
    }

    protected MarkerDelegateStub() {
        // The interface descriptor is attached, so local lookups by name match this stub.
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
