/*
 * Outcome event posted by the auth view model, carrying the resulting AuthType, the affected
 * account, and a message that defaults to empty rather than null.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import com.galnodex.ctl_droid_wrap.model.AuthType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import app.ui.ErrorHolder;

public abstract class AuthEvent extends ErrorHolder {

    public static class AuthEventUpdate extends AuthEvent {

        public AuthType authType;
        public UserAccount account;
        public String message = "";
    }
}
