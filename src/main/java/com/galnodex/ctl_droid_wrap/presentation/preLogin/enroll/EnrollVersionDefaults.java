/*
 * Nested subclass carries a package-private stepVersion field starting at 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

public class EnrollVersionDefaults {
    public static class EnrollVersionDefaultsImpl extends EnrollVersionDefaults {
        int stepVersion = 1;
    }
}
