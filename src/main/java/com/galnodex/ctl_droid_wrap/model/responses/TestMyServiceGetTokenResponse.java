/*
 * Holds two strings from a token response, ssoEncInfo and token, on top of
 * CommonNetworkApiAttributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class TestMyServiceGetTokenResponse extends CommonNetworkApiAttributes {

    /**
     * Fields are package-private, so code in the same package can bypass the setters; both stay
     * null when their keys are missing.
     */
    @SerializedName("ssoEncInfo")
    String ssoEncInfo;

    @SerializedName("token")
    String token;

    public String getSsoEncInfo() {
        return ssoEncInfo;
    }

    public String getToken() {
        return token;
    }

    public void setSsoEncInfo(String ssoEncInfo) {
        this.ssoEncInfo = ssoEncInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
