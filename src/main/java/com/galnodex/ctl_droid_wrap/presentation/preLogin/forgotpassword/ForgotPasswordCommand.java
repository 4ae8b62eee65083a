/*
 * Commands the view model sends to the fragment. ShowStep carries a display code and the flags
 * that enable the buttons.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

public abstract class ForgotPasswordCommand
{


    public static class ShowStep extends ForgotPasswordCommand
    {
        boolean nextEnabled;
        boolean submitEnabled;
        int step = 1;
    }

}
