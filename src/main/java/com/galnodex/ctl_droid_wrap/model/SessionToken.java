package com.galnodex.ctl_droid_wrap.model;

/**
 * The OAuth session of the older screens: tokens, the expiry as epoch seconds, and the token
 * endpoint they were issued by.
 */
public class SessionToken {
    private final String accessToken;
    private final String refreshToken;
    /**
     * Epoch seconds held in an int, which caps at 2147483647.
     */
    private final int expiryTime;
    private final boolean biometric;
    /**
     * tokenUrl is the only mutable field. It stays null until setTokenUrl is called.
     */
    private String tokenUrl;

    public SessionToken(String accessToken, String refreshToken, int expiryTime, boolean biometric) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiryTime = expiryTime;
        this.biometric = biometric;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpiryTime() {
        return expiryTime;
    }

    public boolean isBiometric() {
        return biometric;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }
}
