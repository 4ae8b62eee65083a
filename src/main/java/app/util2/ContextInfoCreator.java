/*
 * Rebuilds a ContextInfo from a parcel. It reads field headers until the end position, switches on
 * each field id and stores ids 1 to 5 into locals that match ContextInfo.writeToParcel. It then
 * hands the locals to ContextInfo's constructor, which unwraps the binder into a Context.
 */
package app.util2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults of null and false remain whenever a field id never appears in the parcel.
        String name = null;
        int end = y7.b_2.y(parcel);
        IBinder binder = null;
        boolean enabled = false;
        boolean active = false;
        boolean persistent = false;
        while (parcel.dataPosition() < end) {
            int header = y7.b_2.q(parcel);
            // The case numbers must stay in step with the ids ContextInfo writes, or values land
            // in the wrong field.
            switch (y7.b_2.i(header)) {
                case 1:
                    name = y7.b_2.d(parcel, header);
                    break;
                case 2:
                    enabled = y7.b_2.j(parcel, header);
                    break;
                case 3:
                    active = y7.b_2.j(parcel, header);
                    break;
                case 4:
                    binder = y7.b_2.r(parcel, header);
                    break;
                case 5:
                    persistent = y7.b_2.j(parcel, header);
                    break;
                // Ids other than 1 to 5 are not stored in any local.
                default:
                    y7.b_2.x(parcel, header);
                    break;
            }
        }
        y7.b_2.h(parcel, end);
        return new ContextInfo(name, enabled, active, binder, persistent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContextInfo[size];
    }
}
