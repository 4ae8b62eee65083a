package com.galnodex.ctl_droid_wrap.util;

/** Small checks of the older screens (the same as AccountNumberUtil's). */
public final class Utils {
    private Utils() {
    }

    /** True for a value that is set and not blank (a configured URL). */
    public static boolean isValid(String value) {
        // Delegates so both screens share one rule; changing AccountNumberUtil.isValid changes
        // this too.
        return AccountNumberUtil.isValid(value);
    }
}
