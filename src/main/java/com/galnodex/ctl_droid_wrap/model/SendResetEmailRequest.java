package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that sends a password reset e-mail for a user name in a domain.
 */
public class SendResetEmailRequest {

    /**
     * These JSON keys are what the service reads. Renaming the Java fields leaves them unchanged.
     */
    @SerializedName("username")
    private final String username;

    @SerializedName("domain")
    private final String domain;

    public SendResetEmailRequest(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }
}
