/*
 * Parcelable pair of a name and a version. The long version falls back to a legacy int when the
 * long is -1. equals and hashCode both compare the name and the effective version. writeToParcel
 * writes the name, the raw legacy int and the effective version as fields 1 to 3.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

public class NameVersion extends y7.a_2 {
    public static final Parcelable.Creator<NameVersion> CREATOR = new NiceWorkFragmentFieldInjector();
    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long version;

    public NameVersion(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    /**
     * legacyVersion is set to -1, so getVersion always returns the given long unless that long is
     * itself -1.
     */
    public NameVersion(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof NameVersion)) {
            NameVersion nameVersion = (NameVersion) other;
            // Names match when both are null or when they are equal. The legacy int counts only
            // through getVersion. For example, NameVersion("a", 5, -1) resolves to version 5 and
            // equals NameVersion("a", 5L).
            return ((getName() != null && getName().equals(nameVersion.getName())) || (getName() == null && nameVersion.getName() == null)) && getVersion() == nameVersion.getVersion();
        }
        return false;
    }

    // Falls back to the legacy int version when no long version was set
    public long getVersion() {
        return this.version == -1 ? this.legacyVersion : this.version;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same name and effective version as equals, so equal objects hash
        // alike.
        return com.google.android.gms.common.internal.Objects.b(getName(), Long.valueOf(getVersion()));
    }

    @Override
    public final String toString() {
        com.google.android.gms.common.internal.Objects.a_2 helper = com.google.android.gms.common.internal.Objects.c(this);
        helper.a("name", getName());
        helper.a("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = y7.c_2.a(parcel);
        y7.c_2.r(parcel, 1, getName(), false);
        y7.c_2.l(parcel, 2, this.legacyVersion);
        // Field 3 carries the effective version, so a raw version of -1 with a legacy value of 5
        // is written as 5.
        y7.c_2.o(parcel, 3, getVersion());
        y7.c_2.b(parcel, start);
    }
}
