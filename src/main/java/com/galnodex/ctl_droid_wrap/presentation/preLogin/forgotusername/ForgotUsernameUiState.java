/*
 * Screen states that carry an error cause; Content holds loading, a step code for the fragment's
 * render switch, the email, the account count and the address.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import app.ui.ErrorHolder;

public abstract class ForgotUsernameUiState extends ErrorHolder {

    public static class Content extends ForgotUsernameUiState {

        boolean loading;
        int step;
        String username;
        int accountCount;
        String addressLine = "";

    }
}
