/*
 * A value object that describes a time zone with an id, a short code and a display code, built by
 * ZonedDateParser from a parsed zone. Equality and hashing cover all three strings with null-safe
 * comparison. No setters are shown, so a ZoneInfo keeps its values once built. The no-argument
 * constructor goes through the default-mask constructor, so it starts with empty strings, not
 * nulls.
 */
package app.util;

public final class ZoneInfo {
    private String id;
    private String shortCode;
    private String displayCode;


    public ZoneInfo() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are replaced with empty strings.
        this((String) null, (String) null, (String) null, 7, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public ZoneInfo(String id, String shortCode, String displayCode) {
        this.id = id;
        this.shortCode = shortCode;
        this.displayCode = displayCode;
    }

    public final String getDisplayCode() {
        return this.displayCode;
    }

    // bits of defaultMask select which arguments fall back to ""
    public ZoneInfo(String id, String shortCode, String displayCode, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so id and displayCode become empty and shortCode is
        // kept as passed.
        this((defaultMask & 1) != 0 ? "" : id,
                (defaultMask & 2) != 0 ? "" : shortCode,
                (defaultMask & 4) != 0 ? "" : displayCode);
    }

    /**
     * Compares id, short code and display code with null-safe equality, and any difference returns
     * false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoneInfo) {
                ZoneInfo other = (ZoneInfo)obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.shortCode, other.shortCode)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.displayCode, other.displayCode)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes ((idHash * 31) + shortHash) * 31 + displayHash, with null hashing to 0. Hashes of
     * 1, 2 and 3 give 1026.
     */
    public int hashCode() {
        String value = this.id;
        int displayHash = 0;
        int idHash;
        if (value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        value = this.shortCode;
        int shortCodeHash;
        if (value != null) {
            shortCodeHash = value.hashCode();
        } else {
            shortCodeHash = 0;
        }

        int partial = (idHash * 31 + shortCodeHash) * 31;
        String display = this.displayCode;
        if (display != null) {
            displayHash = display.hashCode();
        }

        return partial + displayHash;
    }

    public String toString() {
        return "ZoneInfo(id=" + this.id + ", shortCode=" + this.shortCode + ", displayCode=" + this.displayCode + ')';
    }
}
