/*
 * Server-side base for the bitmap descriptor factory interface, plus the lookup that turns any
 * binder into that interface. Subclasses supply fromBitmap. asInterface gives callers one type
 * whether the binder is local or remote.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryDelegateStub extends RemoteStub implements BitmapDescriptorFactoryDelegate {
    /**
     * A null binder gives null. A binder living in this process returns its own implementation, so
     * calls skip parceling. Any other binder is wrapped in a proxy that marshals each call.
     */
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder b) {
        if (b == null) {
            return null;
        } else {
            IInterface _iInterface = b.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            return _iInterface instanceof BitmapDescriptorFactoryDelegate
                    ? (BitmapDescriptorFactoryDelegate)_iInterface
                    : new BitmapDescriptorFactoryDelegateProxy(b);
        }
    }

    protected BitmapDescriptorFactoryDelegateStub() {
        // The descriptor attaches this stub as the local interface for lookups.
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
