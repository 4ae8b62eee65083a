/*
 * Holds three configuration strings. Only the OAuth string has accessors, so the other two are
 * reachable only within this package or by reflection.
 */
package com.galnodex.ctl_droid_wrap.model;

public class ResponseType {

    String OAuthConfigurationString;
    String appUtilConfigurationString;
    String supportVideoJsonString;

    public String getOAuthConfigurationString() {
        return OAuthConfigurationString;
    }

    public void setOAuthConfigurationString(String OAuthConfigurationString) {
        this.OAuthConfigurationString = OAuthConfigurationString;
    }
}
