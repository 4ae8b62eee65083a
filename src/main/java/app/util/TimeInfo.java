/*
 * Immutable value holding an hour, minutes and seconds, any of which may be null, with value
 * equality, a matching hash and a readable text form.
 */
package app.util;

public final class TimeInfo {
    private final Integer hour;
    private final Integer minutes;
    private final Integer seconds;

    public TimeInfo(Integer hour, Integer minutes, Integer seconds) {
        this.hour = hour;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only TimeInfo instances can be equal, and since the class is final no subclass can make
        // equals asymmetric.
        if (!(other instanceof TimeInfo)) return false;
        TimeInfo timeInfo = (TimeInfo) other;
        // The fields are compared pairwise, with each pair checked by Intrinsics.areEqual.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.hour, timeInfo.hour) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.minutes, timeInfo.minutes) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.seconds, timeInfo.seconds);
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with multiplier 31, with null counting as 0; for 1, 2 and 3
        // the hash is (1*31+2)*31+3 = 1026.
        int result = hour == null ? 0 : hour.hashCode();
        result = result * 31 + (minutes == null ? 0 : minutes.hashCode());
        result = result * 31 + (seconds == null ? 0 : seconds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeInfo(hour=" + hour + ", minutes=" + minutes + ", seconds=" + seconds + ")";
    }
}
