/*
 * Validates the OpenID endpoints taken from an OauthConfigDto and keeps them as Uri fields beside
 * a fixed client id, scope and redirect URI, then tracks whether that set differs from the one
 * last accepted. setOAuthConfiguration must run before the methods that read state: it fills the
 * fields and derives mConfigHash. hasConfigurationChanged compares that hash with the one kept in
 * PreferenceStore, and acceptConfiguration writes it back. Each endpoint passes through
 * getRequiredStringProperty, getRequiredConfigUri and getRequiredConfigWebUri, which throw
 * InvalidConfigurationException at the first rule broken.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.net.Uri;
import android.text.TextUtils;

import app.preferences.PreferenceStore;

import com.galnodex.ctl_droid_wrap.model.dto.oauthconfig.OauthConfigDto;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.json.JSONObject;

public final class OAuthConfiguration {

    private static final String TAG = "OAuthConfiguration";

    /**
     * Holds the last accepted hash, so the changed-or-not answer carries across instances that
     * share this store.
     */
    private final PreferenceStore preferenceManager;

    // loaded configuration
    private boolean mHttpsRequired;
    private Uri mDiscoveryUri;
    private Uri mRegistrationEndpointUri;
    private Uri mAuthEndpointUri;
    private Uri mTokenEndpointUri;
    private Uri mUserInfoEndpointUri;
    private Uri mEndSessionEndPoint;
    private String mClientId;
    private Uri mRedirectUri;
    private String mConfigHash;
    private JSONObject mConfigJson;
    private String mScope;
    private String mConfigError;

    public OAuthConfiguration(PreferenceStore preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    private String getLastKnownConfigHash() {
        return preferenceManager.getString2(PreferenceStore.PreferenceKey.KEY_LAST_HASH);
    }

    // returns the required config Uri
    private Uri getRequiredConfigUri(String fieldName, String value)
            throws InvalidConfigurationException {

        // Null or empty input fails here first, so Uri.parse only sees non-empty text, and any
        // Throwable from parsing is rewrapped with the field name.
        String field = getRequiredStringProperty(fieldName, value);
        Uri uri;
        try {
            uri = Uri.parse(field);
        } catch (Throwable ex) {
            throw new InvalidConfigurationException(fieldName + " could not be parsed", ex);
        }

        if (!uri.isHierarchical() || !uri.isAbsolute()) {
            throw new InvalidConfigurationException(fieldName + " must be hierarchical and absolute");
        }

        if (!TextUtils.isEmpty(uri.getEncodedUserInfo())) {
            throw new InvalidConfigurationException(fieldName + " must not have user info");
        }

        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            throw new InvalidConfigurationException(fieldName + " must not have query parameters");
        }

        if (!TextUtils.isEmpty(uri.getEncodedFragment())) {
            throw new InvalidConfigurationException(fieldName + " must not have a fragment");
        }
        return uri;
    }

    private Uri getRequiredConfigWebUri(String field, String value)
            throws InvalidConfigurationException {
        Uri uri = getRequiredConfigUri(field, value);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)
                || (!"http".equals(scheme) && !"https".equals(scheme))) {
            throw new InvalidConfigurationException(field
                    + " must have an http or https scheme");
        }

        return uri;
    }

    // returns the required field value
    private String getRequiredStringProperty(String fieldName, String value)
            throws InvalidConfigurationException {

        if (value == null || TextUtils.isEmpty(value)) {
            throw new InvalidConfigurationException(
                    fieldName + " is required but not specified in the configuration");
        }
        return value;
    }

    /**
     * Stores the current hash, after which hasConfigurationChanged returns false until a later
     * setOAuthConfiguration yields a different hash; call it only after setOAuthConfiguration.
     */
    public void acceptConfiguration() {
        preferenceManager.putString(PreferenceStore.PreferenceKey.KEY_LAST_HASH, mConfigHash);
    }

    public Uri getAuthEndpointUri() {
        return mAuthEndpointUri;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getConfigurationError() {
        return mConfigError;
    }

    public net.openid.appauth.connectivity.ConnectionBuilder getConnectionBuilder() {
        return (isHttpsRequired()) ? DefaultConnectionBuilder.INSTANCE : DefaultConnectionBuilder.INSTANCE;
    }

    public Uri getDiscoveryUri() {
        return mDiscoveryUri;
    }

    public Uri getEndSessionEndPointUri() {
        return mEndSessionEndPoint;
    }

    public Uri getRedirectUri() {
        return mRedirectUri;
    }

    public Uri getRegistrationEndpointUri() {
        return mRegistrationEndpointUri;
    }

    public String getScope() {
        return mScope;
    }

    public Uri getTokenEndpointUri() {
        return mTokenEndpointUri;
    }

    public Uri getUserInfoEndpointUri() {
        return mUserInfoEndpointUri;
    }

    /**
     * Needs mConfigHash from setOAuthConfiguration, since equals is called on it; any stored value
     * other than the exact current hash counts as a change.
     */
    public boolean hasConfigurationChanged() {
        String lastHash = getLastKnownConfigHash();
        return !mConfigHash.equals(lastHash);
    }

    public boolean isHttpsRequired() {
        return mHttpsRequired;
    }

    public boolean isValid() {
        return mConfigError == null;
    }

    /**
     * Returns this for chaining. Fields are assigned step by step, so if a later check throws, the
     * earlier fields keep their new values while mConfigHash keeps its old one; for example, a bad
     * token_endpoint leaves the new authorization Uri in place.
     */
    public OAuthConfiguration setOAuthConfiguration(OauthConfigDto mOauthConfigDto)
            throws InvalidConfigurationException {
        if (null == mOauthConfigDto) {
            throw new InvalidConfigurationException("OauthConfigDto shouldn't be null");
        }
        // These locals shadow the fields of the same names, so the hash below is built from the
        // raw strings, not the parsed Uris.
        String mAuthEndpointUri = mOauthConfigDto.getAuthorizationEndpoint();
        String mTokenEndpointUri = mOauthConfigDto.getTokenEndpoint();
        String mEndSessionEndPoint = mOauthConfigDto.getEndSessionEndpoint();
        String registrationEndPoint = mOauthConfigDto.getRegistrationEndpoint();

        this.mClientId = "YOUR_CLIENT_ID";
        this.mScope = "openid offline_access " + this.mClientId;
        this.mRedirectUri = Uri.parse("com.example.app://app.example/login");

        this.mAuthEndpointUri = getRequiredConfigWebUri("authorization_endpoint", mAuthEndpointUri);
        this.mTokenEndpointUri = getRequiredConfigWebUri("token_endpoint", mTokenEndpointUri);
        this.mEndSessionEndPoint = getRequiredConfigWebUri("end_session_endpoint", mEndSessionEndPoint);
        if (mClientId == null) {
            this.mRegistrationEndpointUri
                    = getRequiredConfigWebUri("registration_endpoint", registrationEndPoint);
        }

        // A missing flag in the DTO means HTTPS is required; only an explicit false turns it off.
        this.mHttpsRequired = (mOauthConfigDto.getHttpsRequired() == null ||
                mOauthConfigDto.getHttpsRequired());
        // Joins eight values with "|" and hex-encodes String.hashCode. A negative hash prints as
        // eight hex digits because toHexString treats it as unsigned, and a null registration
        // endpoint enters the text as "null".
        this.mConfigHash = Integer.toHexString((mAuthEndpointUri + "|" + mTokenEndpointUri + "|"
                + mEndSessionEndPoint + "|" + registrationEndPoint + "|" + mClientId + "|"
                + mScope + "|" + mRedirectUri + "|" + mHttpsRequired).hashCode());
        return this;
    }

    /**
     * Checked exception whose constructors are package-private, so only code in this package can
     * create it.
     */
    public static final class InvalidConfigurationException extends Exception {

        InvalidConfigurationException(String reason) {
            super(reason);
        }

        InvalidConfigurationException(String reason, Throwable cause) {
            super(reason, cause);
        }

    }
}
