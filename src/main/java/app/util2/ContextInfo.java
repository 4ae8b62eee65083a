/*
 * Parcelable value holding a name, three flags and a Context. The constructor recovers the Context
 * from an IBinder. writeToParcel writes the fields under ids 1 to 5, the same ids that
 * ContextInfoCreator reads back.
 */
package app.util2;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextInfo extends y7.a_2 {
    public static final Parcelable.Creator<ContextInfo> CREATOR = new ContextInfoCreator();
    private final String name;
    private final boolean enabled;
    private final boolean active;
    private final Context context;
    private final boolean persistent;

    ContextInfo(String name, boolean enabled, boolean active, IBinder binder, boolean persistent) {
        this.name = name;
        this.enabled = enabled;
        this.active = active;
        // The binder is turned back into the Context through IObjectWrapper and
        // ObjectWrapper.unwrap. The result is then cast, so the binder must wrap a Context.
        this.context = (Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(com.google.android.gms.dynamic.IObjectWrapper.a_2.x(binder));
        this.persistent = persistent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = y7.c_2.a(parcel);
        y7.c_2.r(parcel, 1, this.name, false);
        y7.c_2.c(parcel, 2, this.enabled);
        y7.c_2.c(parcel, 3, this.active);
        // Field 4 carries the Context converted back to an IBinder, which is the reverse of the
        // constructor's unwrap.
        y7.c_2.k(parcel, 4, (IBinder) e8.d_2.p1(this.context), false);
        y7.c_2.c(parcel, 5, this.persistent);
        y7.c_2.b(parcel, start);
    }
}
