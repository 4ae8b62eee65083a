/*
 * Implements the interceptor contract over a LocalCache session and a PreferenceStore. Token state
 * lives in the session's AuthTokenDto. storeTokenResponse turns a refresh response into absolute
 * expiry times in epoch seconds, sets it on the session and persists it as JSON.
 * isTokenExpiringSoon later compares the clock against those stored seconds. Failed calls become
 * ResponseFailureException objects or error reports, and buildFailureResponse also clears stored
 * auth. Construction registers the failure-flagged API paths in the shared static list.
 */
package app.repository;

import app.util.AppUtils;
import app.util.TextBuilder;
import analytics.AnalyticsTracker;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.preferences.PreferenceStore;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.apputil.AppRating;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;

import com.google.gson.Gson;
import app.cache.LocalCache;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class TokenNetworkInterceptor implements NetworkInterceptorRepository {
    private final LocalCache session;
    private final PreferenceStore secureStorage;

    private final Gson gson;

    private TextBuilder logger = new TextBuilder("NetworkInterceptorRepositoryImpl");
    private final AnalyticsTracker errorReporter;

    public TokenNetworkInterceptor(LocalCache localCache, PreferenceStore preferenceStore, Gson gson, AnalyticsTracker errorReporter) {
        this.session = localCache;
        this.secureStorage = preferenceStore;
        this.gson = gson;
        this.errorReporter = errorReporter;
        registerPaths();
    }

    @Override
    public boolean hasValidSession() {
        // True only when the session, its auth token and the id token are all non-null; the
        // token's expiry is not considered here.
        return session != null && session.getAuthToken() != null && session.getAuthToken().getIdToken() != null;
    }

    @Override
    public ResponseIoException buildNetworkError(String message) {
        return new ResponseIoException(new IOException("Network Exception"), null);
    }

    @Override
    public CommonNetworkApiAttributes parseAttributes(String jsonResponse) {
        // Any exception during parsing yields null instead of propagating, so callers must handle
        // a null result.
        try {
            return gson.fromJson(jsonResponse, CommonNetworkApiAttributes.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getTokenEndpoint() {
        // Requires a non-null session and auth token; a null or empty stored endpoint falls back
        // to the fixed token URL.
        String endPoint = session.getAuthToken().getTokenEndPointUri();
        if (AppUtils.isNullOrEmpty(endPoint)) {
            endPoint = "https://signin.telco.example/oxauth/restv1/token";
        }
        return endPoint;
    }

    @Override
    public String buildRefreshRequestBody() {
        String clientId = "YOUR_CLIENT_ID";
        String refreshToken = this.getRefreshToken2();
        return "grant_type=refresh_token&client_id="+clientId+"&scope=YOUR_CLIENT_ID openid offline_access&refresh_token="+refreshToken;
    }

    @Override
    public ResponseFailureException buildFailureResponse(String url, String errMsg) {
        String key = "";
        if (url != null) {
            key = url;
        }
        if (!key.contains("https://eam.telco.example/")) {
            key = key.replace("https://eam.telco.example/", "");
        }
        // Side effect: the session is marked unauthenticated and the persisted auth JSON is
        // removed before the exception is returned.
        clearAuthInfo();
        return new ResponseFailureException(new IOException(key + ":" + errMsg), null);
    }

    @Override
    public boolean isTokenExpiringSoon() {
        // Treat the id token as expired 20 seconds ahead of its expiry time
        int seconds = (int) (System.currentTimeMillis() / 1000L) + 20;
        // Example: with the clock at 1000 s the test value is 1020, so a stored expiry of 1015
        // gives true and 1030 gives false.
        return session != null && session.getAuthToken() != null
                && session.getAuthToken().getIdToken() != null
                && seconds >= session.getAuthToken().getId_token_expires_in();
    }

    @Override
    public String getIdToken2() {
        return (session != null && session.getAuthToken() != null) ? session.getAuthToken().getIdToken() : "";
    }

    @Override
    public void storeTokenResponse(String json) {
        // Unlike parseAttributes, a JsonSyntaxException from malformed JSON propagates from here.
        AuthTokenDto tokenDto = gson.fromJson(json, AuthTokenDto.class);
        if (tokenDto != null) {
            // Converts relative lifetimes to absolute epoch seconds: with the clock at 1,000,000 s
            // and expiresIn 3600, the stored expiry is 1,003,600.
            int expiry = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + tokenDto.getExpiresIn();
            int idTokenSecondsToExpiry = (int) ((System.currentTimeMillis() / 1000L) + tokenDto.getId_token_expires_in());

            // The endpoint URI is copied from the token already in the session, so that token must
            // be non-null when this runs.
            AuthTokenDto updatedDto = new AuthTokenDto(
                    tokenDto.getAccessToken(),
                    "",
                    expiry,
                    tokenDto.getRefreshToken(),
                    tokenDto.getIdToken(),
                    idTokenSecondsToExpiry,
                    session.getAuthToken().getTokenEndPointUri()
            );
            session.setAuthToken(updatedDto);
            String jsonData = gson.toJson(updatedDto);
            secureStorage.putString(PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO, jsonData);
        }
    }

    @Override
    public void handleApiFailure(String url, CommonNetworkApiAttributes attrs) {
        // Acts only on a parsed response that has a status and reports not successful; otherwise
        // nothing is flagged or reported.
        if (url != null && attrs != null && attrs.getStatus() != null && !attrs.isSuccessful()) {
            String message = attrs.getMessage();
            // Strip the host and the query to get the API path
            String prefix = url.startsWith("https://eam.telco.example/") ? "https://eam.telco.example/" : "https://dh.telco.example/";
            String cleanedUrl = url.replace(prefix, "");
            if (cleanedUrl.contains("?")) {
                cleanedUrl = cleanedUrl.split("\\?")[0];
            }
            // A URL equal to the host prefix leaves an empty path, and the method returns without
            // flagging or reporting.
            if (cleanedUrl.isEmpty()) {
                return;
            }

            // Only listed paths set the app-rating flag; every failure that reaches this point is
            // still reported below.
            if (apiPaths.contains(cleanedUrl)) {
                if (session != null && session.getAppConfig() != null && session.getAppConfig().getAppRating() != null) {
                    AppRating appRating = session.getAppConfig().getAppRating();
                    if (appRating != null) {
                        appRating.setHasCurrentSessionApiFailure(true);
                    }
                }
            }

            if (errorReporter != null) {
                // Reported as path:[message], e.g. eam/api/getAccount.do:[Timeout].
                String errorMsg = cleanedUrl + ":[" + message + "]";
                errorReporter.trackError(errorMsg);
            }
        }
    }

    /**
     * Synchronized on this instance. Returns null unless the message contains one of the listed
     * phrases, matched case-sensitively; a null message is treated as empty.
     */
    @Override
    public synchronized ResponseFailureException checkSessionError(String url, String message) {
        String key = "";
        if (url != null) {
            key = url;
        }
        if (message == null) {
            message = "";
        }
        if (!key.contains("https://eam.telco.example/")) {
            key = key.replace("https://eam.telco.example/", "");
        }

        if (message.contains("Session is expired") ||
                message.contains("Unauthorized account access") ||
                message.contains("There is no token sent in the header") ||
                message.contains("refresh_token_expired") ||
                message.contains("Token is invalid") ||
                message.contains("Failed to authenticate.")) {
            // Unlike buildFailureResponse, this path leaves the stored auth info in place.
            return new ResponseFailureException(new IOException(key + ":" + message), null);
        }
        return null;
    }

    @Override
    public HashSet<String> getStoredCookies() {
        return (HashSet<String>) secureStorage.getStringSet2(PreferenceStore.PreferenceKey.COOKIES);
    }

    public void clearAuthInfo() {
        // Does nothing when secureStorage is null; otherwise marks the session unauthenticated and
        // deletes the persisted token JSON.
        if (secureStorage != null) {
            session.setAuthenticated(false);
            secureStorage.remove(PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO);
        }
    }


    public String getRefreshToken2() {
        return (session != null && session.getAuthToken() != null) ? session.getAuthToken().getRefreshToken() : "";
    }




    public void registerPaths() {
        ApiPathRegistry.registerApiPaths(this);
    }
}
