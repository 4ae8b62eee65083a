/*
 * Parcelable holding an enabled flag, a label, a mode and a status. The constructor stores mode
 * and status shifted through ModeCodes.resolve and DialogHelper.resolve. The getters pass the
 * stored values through the same resolve again. writeToParcel writes the stored values as fields 1
 * to 4.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo2 extends y7.a_2 {
    public static final Parcelable.Creator<StatusInfo2> CREATOR = new BaseDialogFragment();
    private final boolean enabled;
    private final String label;
    private final int mode;
    private final int status;

    StatusInfo2(boolean enabled, String label, int mode, int status) {
        this.enabled = enabled;
        this.label = label;
        // The stored fields are the resolved codes minus one. The parcel carries these stored
        // values, not what the getters return.
        this.mode = ModeCodes.resolve(mode) - 1;
        this.status = DialogHelper.resolve(status) - 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The stored value is resolved again rather than having one added back.
     */
    public final int getStatus() {
        return DialogHelper.resolve(this.status);
    }

    public final int getMode() {
        return ModeCodes.resolve(this.mode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = y7.c_2.a(parcel);
        y7.c_2.c(parcel, 1, this.enabled);
        y7.c_2.r(parcel, 2, this.label, false);
        y7.c_2.l(parcel, 3, this.mode);
        y7.c_2.l(parcel, 4, this.status);
        y7.c_2.b(parcel, start);
    }
}
