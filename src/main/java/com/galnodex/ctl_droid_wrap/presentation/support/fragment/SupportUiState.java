/*
 * ErrorHolder-based UI state whose mutable subclass carries the loading, token, ssoEncInfo, status
 * and error-message fields set by SupportViewModel.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import app.ui.ErrorHolder;

public abstract class SupportUiState extends ErrorHolder {


    public static class MutableSupportUiState extends SupportUiState {
        boolean loading = false;
        boolean dismissed = false;
        String token;
        String ssoEncInfo;
        public int status;
        String errorMessage;
    }
}
