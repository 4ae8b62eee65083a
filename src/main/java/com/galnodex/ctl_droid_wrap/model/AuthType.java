/*
 * States of the sign-in and account-loading flow, each carrying a response string.
 */
package com.galnodex.ctl_droid_wrap.model;

public enum AuthType {
    INIT,
    NO_INTERNET,
    INIT_AUTH,
    START_AUTH,
    AUTHENTICATE_OAUTH_OR_BIOMETRIC,
    GET_LOGIN_SESSION,
    TOKEN_EXPIRED,
    SUCCESS(""),
    FAILURE(""),
    NAVIGATE_TO_HOME,
    CALLING_GET_ACCOUNT_DETAIL,
    DVAR_NO_ACCOUNT_FOUND_DIALOG,
    DVAR_ERROR_DIALOG,
    CSXB_ERROR,
    DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY,
    EARLY_LIFE_ORDER_NUMBER_NOT_FOUND,
    ACCOUNT_NUMBER_NULL_ERROR,
    CURRENT_ACCOUNT_IS_PREPAID,
    INVALID_UI_STATE,
    SIGNING_OUT,
    SIGNED_OUT;

    /**
     * Every constant as declared ends up with an empty string: SUCCESS and FAILURE pass ""
     * explicitly, the rest keep this initializer, and no setter changes it.
     */
    private String response = "";

    AuthType() {
    }

    AuthType(String state) {
        this.response = state;
    }

    public String getResponse() {
        return response;
    }
}
