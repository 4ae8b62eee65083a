/*
 * UI states published by ForgotPasswordViewModel. Update carries a loading flag, a result step
 * code from 1 to 5, the entered username and email, a shell-profile flag and an error message.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import app.ui.ErrorHolder;

public abstract class ForgotPasswordState extends ErrorHolder
{

    // Puede ser Loading
    // Error/Handled
    public static class Update extends ForgotPasswordState
    {
        boolean loading = false;
        int step;
        String email;
        String username;
        boolean shellProfile;
        String message;
    }

}
