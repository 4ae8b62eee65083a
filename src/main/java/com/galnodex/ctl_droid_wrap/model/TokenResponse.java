/*
 * Each of the three token fields is bound by @SerializedName to its snake_case JSON key. expiresIn
 * is 0 when the key is absent.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

/** An OAuth token endpoint's answer. */
public class TokenResponse {
    @SerializedName("access_token") private String accessToken;
    @SerializedName("refresh_token") private String refreshToken;
    @SerializedName("expires_in") private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
