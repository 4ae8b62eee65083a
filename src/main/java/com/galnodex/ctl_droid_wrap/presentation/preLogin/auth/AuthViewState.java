/*
 * View state for the auth screen; the subclass holds only the current AuthType.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import com.galnodex.ctl_droid_wrap.model.AuthType;

public abstract class AuthViewState {
    public static class AuthViewStateContent extends AuthViewState {
        public AuthType authType;
    }
}
