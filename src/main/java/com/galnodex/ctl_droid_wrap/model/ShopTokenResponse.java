/*
 * Carries a status block and an encrypted user name; both getters return null until the fields are
 * filled.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The shop single-sign-on token answer. */
public class ShopTokenResponse {
    private StatusItem statusInfo;
    private String encryptedUserName;

    public StatusItem getStatusInfo() {
        return statusInfo;
    }

    public String getEncryptedUserName() {
        return encryptedUserName;
    }
}
