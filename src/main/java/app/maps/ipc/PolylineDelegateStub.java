/*
 * Server-side base for polylines and the lookup that turns a binder into the interface. A null
 * binder yields null. A same-process object is returned directly, and any other binder gets a
 * PolylineDelegateProxy.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends RemoteStub implements PolylineDelegate {
    public static PolylineDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface _iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            return _iInterface instanceof PolylineDelegate
                    ? (PolylineDelegate)_iInterface
                    : new PolylineDelegateProxy(binder);
        }
    }

    protected PolylineDelegateStub() {
        // Passing the interface descriptor attaches it, so the interface lookup in asInterface
        // matches this stub.
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }
}
