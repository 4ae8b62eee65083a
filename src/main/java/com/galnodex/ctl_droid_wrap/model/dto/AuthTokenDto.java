package com.galnodex.ctl_droid_wrap.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth tokens of the session with their expiry times, as the token endpoint sends them and as
 * the app stores them (expiry then in epoch seconds), with the token endpoint they came from.
 */
public class AuthTokenDto {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * A primitive int, so it reads as 0 when the key is absent. The same holds for
     * id_token_expires_in.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("id_token_expires_in")
    private int id_token_expires_in;

    /**
     * The constructor sets it alongside the tokens. A Gson read of a reply leaves it null unless
     * the reply carries the key.
     */
    @SerializedName("token_endpoint_uri")
    private String tokenEndPointUri;

    /**
     * Mind the argument order: the two expiries are both ints and several strings sit side by
     * side, so a swapped pair still compiles.
     */
    public AuthTokenDto(String accessToken, String tokenType, int expiresIn, String refreshToken,
                        String idToken, int idTokenExpiresIn, String tokenEndPointUri) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.id_token_expires_in = idTokenExpiresIn;
        this.tokenEndPointUri = tokenEndPointUri;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public int getId_token_expires_in() {
        return id_token_expires_in;
    }

    public String getTokenEndPointUri() {
        return tokenEndPointUri;
    }
}
