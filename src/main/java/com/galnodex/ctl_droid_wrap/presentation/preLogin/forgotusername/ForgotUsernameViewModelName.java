/*
 * Returns the view model's fully qualified class name, used as its string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

public final class ForgotUsernameViewModelName {
    public static String getName() {
        return "com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameViewModel";
    }
}
