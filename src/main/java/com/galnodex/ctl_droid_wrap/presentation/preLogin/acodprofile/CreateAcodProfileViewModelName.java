/*
 * Returns the view model's fully qualified class name as a fixed string.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

public final class CreateAcodProfileViewModelName {
    public static String getClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileViewModel";
    }
}
