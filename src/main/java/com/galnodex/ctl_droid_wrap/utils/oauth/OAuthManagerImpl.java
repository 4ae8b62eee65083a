/*
 * Runs an OAuth authorization-code sign-in with AppAuth inside a custom tab and reports every
 * outcome as an integer result code on resultLiveData. The owning lifecycle must call onCreate
 * first, which registers the activity-result launcher and creates the AtomicReferences that later
 * steps write. init then validates OAuthData and, on the io scheduler, builds the service
 * configuration, AuthorizationService, AuthorizationRequest and CustomTabsIntent, posting
 * OAUTH_NAVIGATION_FINISHED or BROWSER_CANNOT_LOAD. performAuthentication launches the request
 * intent. handleActivityResult either maps a known redirect to a code or exchanges the
 * authorization code for tokens, ending in AZURE_LOGIN_SUCCESS with an AuthTokenDto or in an error
 * code.
 */
package com.galnodex.ctl_droid_wrap.utils.oauth;

import app.util.TextHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.error.ApiException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;

import net.openid.appauth.browser.AnyBrowserMatcher;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import n6.AuthCallbacks;
import n6.OAuthHelper;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import scheduler.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import analytics.AnalyticsTracker;

public class OAuthManagerImpl implements AuthCallbacks {

    private static final String TAG = "OAuthManager";

    // Result codes posted through the result LiveData
    private static final int FORGOT_USER_NAME = 1;
    private static final int FORGOT_PASSWORD = 2;
    private static final int CREATE_PROFILE = 3;
    private static final int SETUP_MODEM = 4;
    private static final int RESTART_SIGN_IN_FLOW = 5;
    private static final int CUSTOM_TAB_INTENT_ERROR = 7;
    private static final int BROWSER_LAUNCHED_FOR_AUTH_ERROR = 8;
    private static final int OAUTH_NAVIGATION_FAILED = 10;
    private static final int CANCELED_SIGN_IN_FLOW = 11;
    private static final int RESULT_ERROR = 12;
    private static final int AUTHORIZATION_RESPONSE_ERROR = 13;
    private static final int BROWSER_CANNOT_LOAD = 14;
    private static final int AZURE_LOGIN_TOKEN_NULL = 15;
    /**
     * The only code whose result carries tokenData; every other code is posted with null token
     * data.
     */
    private static final int AZURE_LOGIN_SUCCESS = 16;
    private static final int OAUTH_NAVIGATION_FINISHED = 17;
    private static final int OAUTH_NAVIGATING = 18;
    private static final int GENERAL_ERROR_AZURE = 19;
    private static final int CHROME_NOT_INSTALLED = 20;

    /**
     * Key read from the token response's additional parameters; its value, in seconds, is added to
     * the current epoch time to get the stored expiry.
     */
    private static final String ID_TOKEN_EXPIRES_IN = "id_token_expires_in";
    /**
     * Package name matched by containment against the default browser in isChromeBrowser, and also
     * used for the version lookup and the TAB_SHOWN relaunch.
     */
    private static final String TPO_BROWSER_PACKAGE = "com.android.chrome";
    /**
     * Accepted version name, used by isChromeVersionSupported only when the environment config
     * supplies no version list.
     */
    private static final String CHROME_SPECIFIC_VERSION = "94.0.4606.80";
    /**
     * The redirect constants are matched case-insensitively, by containment, against the returned
     * intent's data string in handleActivityResult; both the forgot-login-credentials and the
     * forgot-user-name redirects map to FORGOT_USER_NAME.
     */
    private static final String REDIRECT_FORGOT_LOGIN_CREDENTIALS =
            "com.example.app://app.example/forgotlogincredentials";
    private static final String REDIRECT_FORGOT_USER_NAME = "com.example.app://app.example/forgotusername";
    private static final String REDIRECT_FORGOT_PASSWORD = "com.example.app://app.example/forgotpassword";
    private static final String REDIRECT_CREATE_PROFILE = "com.example.app://app.example/createprofile";
    private static final String REDIRECT_SETUP_MODEM = "com.example.app://app.example/setupmodem";
    private static final String REDIRECT_RESTART_SIGN_IN_FLOW = "com.example.app://app.example/restartsigninflow";

    /**
     * Written only through postValue, so results can be posted from any thread; if several values
     * are posted before the main thread runs, observers see only the last one.
     */
    private final MutableLiveData<Resource<OAuthResult>> resultLiveData = new MutableLiveData<>();

    private final AnalyticsTracker analytics;
    private final AppCompatActivity activity;
    private final SchedulerProvider schedulers;
    /**
     * Holds an AuthState whose service configuration buildServiceConfiguration reuses on later
     * calls instead of building it again.
     */
    private final OAuthHelper configCache;
    /**
     * Null until init or updateConfiguration supplies it; the request builders read it without a
     * null check.
     */
    private OAuthConfiguration configuration;
    private AppUtil appUtil;
    /**
     * Resolved once in the constructor; empty when no activity handles an https link or when the
     * lookup throws.
     */
    private final String browserPackage;
    private String clientId;
    /**
     * Created in init and bound to the custom tab session, so navigation events reach
     * CustomTabsCallbackImpl.
     */
    private CustomTabsCallbackImpl callback;
    /**
     * Both references stay null until onCreate creates them; prepareAuthorization fills them on
     * the io scheduler, and the atomic holders let the main thread read those values.
     */
    private AtomicReference<AuthorizationRequest> authRequest;
    private AtomicReference<AuthorizationService> authorizationService;
    /**
     * Registered in onCreate, so performAuthentication relies on onCreate having run.
     */
    private ActivityResultLauncher<Intent> authResultLauncher;
    /**
     * Collects performAuthentication subscriptions. Once disposeOAuthService has disposed it,
     * RxJava disposes any subscription added later at once, so later launches never reach
     * onSuccess.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled by prepareAuthorization and read by getCustomTabsIntent when authentication starts.
     */
    private final AtomicReference<CustomTabsIntent> customTabsIntentRef = new AtomicReference<>();
    /**
     * String form of the request URI, set in buildCustomTabsIntent and opened again by the
     * TAB_SHOWN handler.
     */
    private String authRequestUri;

    public OAuthManagerImpl(
            AnalyticsTracker analytics,
            AppCompatActivity activity,
            SchedulerProvider schedulers, OAuthHelper configCache) {
        this.analytics = analytics;
        this.activity = activity;
        this.schedulers = schedulers;
        this.configCache = configCache;
        // Needs the activity's PackageManager, so the activity is assigned before this call.
        browserPackage = resolveBrowserPackage();
    }

    /**
     * Null-safe when the references were never created or filled; any failure in dispose is logged
     * and swallowed so teardown goes on.
     */
    private void disposeAuthorizationService() {
        try {
            if (authorizationService != null && authorizationService.get() != null) {
                authorizationService.get().dispose();
            }
        } catch (Throwable throwable) {
            Log.i(TAG, "disposeAuthorizationService error");
        }
    }

    /**
     * Uses the standard code response type, the configured redirect URI and scope, and
     * prompt=login, which asks the provider to show its login step even when a session exists.
     * configuration and clientId must already be set by init.
     */
    private AuthorizationRequest buildAuthorizationRequest(
            AuthorizationServiceConfiguration serviceConfiguration) {
        Log.i(TAG, "getAuthorizationRequest");
        AuthorizationRequest.Builder authRequestBuilder;
        authRequestBuilder =
                new AuthorizationRequest.Builder(
                        serviceConfiguration,
                        clientId,
                        "code",
                        configuration.getRedirectUri());

        String scope = configuration.getScope();
        authRequestBuilder.setScope(scope).setPrompt("login");
        return authRequestBuilder.build();
    }

    private AuthorizationService createAuthorizationService() {
        Log.i(TAG, "getAuthorizationService");
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        // AnyBrowserMatcher lets AppAuth use any installed browser rather than a restricted list.
        builder.setBrowserMatcher(AnyBrowserMatcher.INSTANCE);
        builder.setConnectionBuilder(app.di2.NetworkModule.oAuthConnectionBuilder());
        return new AuthorizationService(activity, builder.build());
    }

    /**
     * The auth, token and end-session endpoints must all be set, or IllegalStateException is
     * thrown; the registration endpoint may be null. Once an AuthState is cached, its
     * configuration is returned instead of one built from the current endpoints.
     */
    private AuthorizationServiceConfiguration buildServiceConfiguration() {
        Log.i(TAG, "getAuthorizationServiceConfiguration");
        if (configuration.getAuthEndpointUri() == null ||
                configuration.getTokenEndpointUri() == null ||
                configuration.getEndSessionEndPointUri() == null) {
            throw new IllegalStateException("Required Uri's shouldn't be null");
        } else if (configCache.getConfigurationCache().getAuthorizationServiceConfiguration() != null) {
            return configCache.getConfigurationCache().getAuthorizationServiceConfiguration();
        }

        final AuthorizationServiceConfiguration serviceConfiguration =
                new AuthorizationServiceConfiguration(
                        configuration.getAuthEndpointUri(),
                        configuration.getTokenEndpointUri(), // token endpoint
                        configuration.getRegistrationEndpointUri(),
                        configuration.getEndSessionEndPointUri());

        // Caching here lets later init calls skip construction.
        configCache.setConfigurationCache(new AuthState(serviceConfiguration));
        return serviceConfiguration;
    }

    /**
     * Passing callback to createSession routes navigation events to CustomTabsCallbackImpl; when
     * no session can be created the tab is built without one, and those events do not arrive. The
     * extra asks for the tab to launch as a trusted web activity.
     */
    private CustomTabsIntent buildCustomTabsIntent(AuthorizationRequest authRequest,
            AuthorizationService authorizationService) {
        authRequestUri = authRequest.toUri().toString();
        CustomTabsIntent.Builder intentBuilder =
                authorizationService.createCustomTabsIntentBuilder(authRequest.toUri());
        CustomTabsSession session =  authorizationService.getCustomTabManager()
                .createSession(callback, authRequest.toUri());
        if (session != null) {
            intentBuilder.setSession(session);
        }
        intentBuilder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
        return customTabsIntent;
    }

    /**
     * Single.just rejects null with NullPointerException, so an unset intent reference becomes an
     * error signal here and reaches onError as BROWSER_LAUNCHED_FOR_AUTH_ERROR.
     */
    private Single<CustomTabsIntent> getCustomTabsIntent() {
        try {
            return Single.just(customTabsIntentRef.get());
        } catch (Throwable throwable) {
            return Single.error(throwable);
        }
    }

    /**
     * Asks the PackageManager which activity opens a bare https link by default; returns an empty
     * string when none resolves or the lookup throws.
     */
    private String resolveBrowserPackage() {
        try {
            String browserPackage = "";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            ResolveInfo resolveInfo =
                    activity
                            .getPackageManager()
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfo != null) {
                browserPackage = resolveInfo.activityInfo.packageName;
            }
            return browserPackage;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only null inputs become UNKNOWN; an empty package stays empty. For example, method init,
     * message null and an empty browserPackage give "Error in method:init:With browser
     * package::Error message:UNKNOWN".
     */
    private String buildErrorMessage(String method, String message) {
        String methodName = method == null ? "UNKNOWN" : method;
        String packageName = browserPackage == null ? "UNKNOWN" : browserPackage;
        String error = message == null ? "UNKNOWN" : message;
        return "Error in method:"
                + methodName
                + ":With browser package:"
                + packageName
                + ":Error message:"
                + error;
    }

    /**
     * There are three outcomes: an exception or a missing response posts
     * AUTHORIZATION_RESPONSE_ERROR, a response without an id token posts AZURE_LOGIN_TOKEN_NULL,
     * and otherwise the tokens are packed into an AuthTokenDto. With a null response and an
     * exception message m, the error text ends in
     * "AUTHORIZATION_RESPONSE_ERROR:AZURE_LOGIN_TOKEN_RESPONSE_NULL:-m".
     */
    private void handleCodeExchangeResponse(
            TokenResponse tokenResponse, AuthorizationException authException) {
        Log.i(TAG, "handleCodeExchangeResponse");
        OAuthResult oAuthResult;
        String error = null;
        if (authException != null || tokenResponse == null) {
            Log.i(TAG, "authException or tokenResponse is null");
            error =
                    buildErrorMessage(
                            "handleCodeExchangeResponse",
                            "AUTHORIZATION_RESPONSE_ERROR:"
                                    + (tokenResponse == null
                                    ? "AZURE_LOGIN_TOKEN_RESPONSE_NULL:"
                                    : "AZURE_LOGIN_AUTH_EXCEPTION:")
                                    + "-"
                                    + (authException != null
                                    ? authException.getMessage()
                                    : "AZURE_LOGIN_TOKEN_RESPONSE_NULL:"));

            oAuthResult = createResult(AUTHORIZATION_RESPONSE_ERROR, null, error);
            postResult(oAuthResult);
        } else if (tokenResponse.idToken == null) {
            Log.i(TAG, "Token is null");
            error = buildErrorMessage("handleCodeExchangeResponse", "TOKEN_NULL");
            oAuthResult = createResult(AZURE_LOGIN_TOKEN_NULL, null, error);
            postResult(oAuthResult);
        } else {
            // Expiry is epoch seconds plus the id_token_expires_in parameter, or plus 0 when it is
            // absent: at 1,700,000,000 s with "3600" the result is 1,700,003,600. A non-numeric
            // value makes Long.parseLong throw, and the later int cast keeps only the low 32 bits.
            final long tokenExpiryInSec =
                    (System.currentTimeMillis() / 1000)
                            + Long.parseLong(
                            tokenResponse.additionalParameters.get(ID_TOKEN_EXPIRES_IN) == null
                                    ? "0"
                                    : tokenResponse.additionalParameters.get(ID_TOKEN_EXPIRES_IN));
            // Without a token endpoint the tokens are not posted and GENERAL_ERROR_AZURE is posted
            // instead, because the DTO is built with that endpoint as a string.
            if (configuration != null && configuration.getTokenEndpointUri() != null) {
                String tokenEndpointStr = configuration.getTokenEndpointUri().toString();
                final AuthTokenDto oAuthTokenModel =
                        new AuthTokenDto(
                                tokenResponse.accessToken,
                                "",
                                0,
                                tokenResponse.refreshToken,
                                tokenResponse.idToken,
                                (int) tokenExpiryInSec,
                                tokenEndpointStr);
                oAuthResult = createResult(AZURE_LOGIN_SUCCESS, oAuthTokenModel, null);
                // createResult always returns an OAuthResault, so this check passes; the browser
                // package is attached only to success results.
                if (oAuthResult instanceof OAuthResult.OAuthResault) {
                    ((OAuthResult.OAuthResault) oAuthResult).browserPackage = browserPackage;
                }
                postResult(oAuthResult);
            } else {
                error =
                        buildErrorMessage(
                                "handleCodeExchangeResponse", "TOKEN END POINT URI is null");
                oAuthResult = createResult(GENERAL_ERROR_AZURE, null, error);
                postResult(oAuthResult);
            }
        }
    }

    /**
     * Runs prepareAuthorization on the io scheduler and posts its outcome on the main thread. The
     * subscription is not added to disposables, so disposeOAuthService does not cancel it.
     */
    private void initConfigs() {
        Completable.create(emitter -> prepareAuthorization(emitter))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe( new CompletableObserver() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onComplete() {
                        OAuthResult oAuthResult = createResult(OAUTH_NAVIGATION_FINISHED, null, null);
                        postResult(oAuthResult);
                    }

                    @Override public void onError(Throwable e) {
                        String error =
                                buildErrorMessage("initConfigs", "BROWSER_CANNOT_LOAD:" + e.getMessage());
                        OAuthResult oAuthResult = createResult(BROWSER_CANNOT_LOAD, null, error);
                        postResult(oAuthResult);
                    }
                } );
    }

    /**
     * Resolves the default browser again on each call instead of using the field, so a change of
     * default browser since construction is seen.
     */
    private boolean isChromeBrowser() {
        try {
            String browserPackage = resolveBrowserPackage();
            return browserPackage!=null && !TextUtils.isEmpty(browserPackage)
                    && browserPackage.contains(TPO_BROWSER_PACKAGE);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns false when the browser package is not installed. With an app version and a non-empty
     * version list from the environment config, the installed version name must appear in that
     * list; otherwise it must equal CHROME_SPECIFIC_VERSION exactly. It reads appUtil, so init
     * must have run.
     */
    private boolean isChromeVersionSupported() {
        PackageInfo versionInfo = null;
        try {
            versionInfo = activity.getPackageManager()
                    .getPackageInfo(TPO_BROWSER_PACKAGE, 0);
            if(versionInfo == null){
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if(appUtil.getAppVer()==null
                || appUtil.getEnvConfig() == null
                || appUtil.getEnvConfig().getChromeVersionArrayList() == null
                || appUtil.getEnvConfig().getChromeVersionArrayList().size() == 0){
            return versionInfo.versionName.equals(CHROME_SPECIFIC_VERSION);
        }
        return appUtil.getEnvConfig().getChromeVersionArrayList().contains(versionInfo.versionName);
    }

    /**
     * Order matters: the service configuration is built before the service and the request, and
     * the request before the custom tab intent. Any throw signals onError, but references set
     * before the failure keep their new values, so a failure while building the intent leaves the
     * service and the request set.
     */
    private void prepareAuthorization(CompletableEmitter emitter) {
        try {
            AuthorizationService authService;
            CustomTabsIntent customTabsIntent;
            AuthorizationServiceConfiguration serviceConfiguration = buildServiceConfiguration();
            authService = createAuthorizationService();
            authorizationService.set(authService);
            AuthorizationRequest authRequest = buildAuthorizationRequest(serviceConfiguration);
            this.authRequest.set(authRequest);
            customTabsIntent = buildCustomTabsIntent(authRequest, authService);
            customTabsIntentRef.set(customTabsIntent);
            emitter.onComplete();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            emitter.onError(throwable);
        }
    }

    /**
     * A null intent throws ApiException, which performAuthentication maps to
     * CUSTOM_TAB_INTENT_ERROR; otherwise AppAuth wraps the stored request in an intent for the
     * launcher.
     */
    private Intent getAuthorizationRequestIntent(CustomTabsIntent customTabsIntent)
            throws ApiException {
        if (customTabsIntent == null) {
            throw new ApiException(new Exception("CustomTabsIntent is null"));
        }
        Log.i(TAG, "getAuthorizationRequestIntent");
        return authorizationService.get().getAuthorizationRequestIntent(authRequest.get(), customTabsIntent);
    }

    /**
     * Only RESULT_OK with data goes further. A null data intent, or any code other than RESULT_OK
     * and RESULT_CANCELED, posts RESULT_ERROR, and RESULT_CANCELED posts CANCELED_SIGN_IN_FLOW.
     */
    private void handleActivityResult(ActivityResult result) {
        OAuthResult oAuthResult = null;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Log.i(TAG, "ActivityResult RESULT_OK");

            TextHelper textHelperUtil = new TextHelper();
            Intent intent = result.getData();
            if (intent == null) {
                String error = buildErrorMessage("registerForActivityResult", "RESULT_ERROR->" + "data is null");
                oAuthResult = createResult(RESULT_ERROR, null, error);
                postResult(oAuthResult);
            } else {
                // Redirects are checked in this order and the first match wins; a data string that
                // matches none is treated as an authorization response.
                if (textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_FORGOT_LOGIN_CREDENTIALS)
                        || textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_FORGOT_USER_NAME)) {
                    oAuthResult = createResult(FORGOT_USER_NAME, null, null);
                } else if (textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_FORGOT_PASSWORD)) {
                    oAuthResult = createResult(FORGOT_PASSWORD, null, null);
                } else if (textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_CREATE_PROFILE)) {
                    oAuthResult = createResult(CREATE_PROFILE, null, null);
                } else if (textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_SETUP_MODEM)) {
                    oAuthResult = createResult(SETUP_MODEM, null, null);
                } else if (textHelperUtil.containsIgnoreCase(intent.getDataString(), REDIRECT_RESTART_SIGN_IN_FLOW)) {
                    oAuthResult = createResult(RESTART_SIGN_IN_FLOW, null, null);
                } else {
                    // Returning skips the postResult below, where oAuthResult is still null; the
                    // token exchange posts its own result later.
                    processAuthorizationResponse(intent);
                    return;
                }

                postResult(oAuthResult);
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Log.i(TAG, "ActivityResult RESULT_CANCELED");
            String error = buildErrorMessage("registerForActivityResult", "RESULT_CANCELED");
            oAuthResult = createResult(CANCELED_SIGN_IN_FLOW, null, error);
            postResult(oAuthResult);
        } else {
            Log.i(TAG, "ActivityResult Other Block");
            String error = buildErrorMessage("registerForActivityResult", "RESULT_ERROR");
            oAuthResult = createResult(RESULT_ERROR, null, error);
            postResult(oAuthResult);
        }
    }

    /**
     * Creates the AuthorizationService again when the reference is empty; the token exchange then
     * completes asynchronously in handleCodeExchangeResponse. Any throw while starting it posts
     * GENERAL_ERROR_AZURE with the exception message.
     */
    private void performTokenRequest(AuthorizationResponse response) {
        Log.i(TAG, "performTokenRequest");
        OAuthResult oAuthResult;
        TokenRequest request = response.createTokenExchangeRequest();
        try {
            if (authorizationService.get() == null) {
                authorizationService.set(createAuthorizationService());
            }

            if (authorizationService.get() != null) {
                authorizationService
                        .get()
                        .performTokenRequest(
                                request,
                                (tokenResponse, authzException) ->
                                        handleCodeExchangeResponse(tokenResponse, authzException));
            } else {
                String error = buildErrorMessage("performTokenRequest", "AuthorizationService is null");
                oAuthResult = createResult(GENERAL_ERROR_AZURE, null, error);
                postResult(oAuthResult);
            }
        } catch (Throwable e) {
            Log.i(TAG, "performTokenRequest error");
            String error = buildErrorMessage("performTokenRequest", "GENERAL_ERROR:" + e.getMessage());
            oAuthResult = createResult(GENERAL_ERROR_AZURE, null, error);
            postResult(oAuthResult);
        }
    }

    private void processAuthorizationResponse(Intent intent) {
        Log.i(TAG, "processAuthorizationResponse");

        AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
        AuthorizationException.fromIntent(intent);

        // A response must be parsed from the intent and carry its originating request before a
        // token exchange is attempted.
        if (response != null && response.request != null) {
            performTokenRequest(response);
        } else {
            Log.i(TAG, "AuthorizationResponse is invalid");

            String errorMsg =
                    buildErrorMessage("processAuthorizationResponse", "AUTHORIZATION_RESPONSE_ERROR");
            OAuthResult oAuthResult = createResult(AUTHORIZATION_RESPONSE_ERROR, null, errorMsg);
            postResult(oAuthResult);
        }
    }

    /**
     * Each result is wrapped in a new Resource before it is posted.
     */
    private void postResult(OAuthResult oAuthResult) {
        resultLiveData.postValue(new Resource<>(oAuthResult));
    }

    /**
     * Registration happens from onCreate, before the activity is started, as the activity-result
     * API requires.
     */
    private void registerActivityResultLauncher() {
        Log.i(TAG, "registerForActivityResult");
        authResultLauncher =
                activity.registerForActivityResult(
                        new StartActivityForResult(), (result) -> handleActivityResult(result));
    }

    /**
     * Reacts to custom tab navigation events from the session created in buildCustomTabsIntent.
     */
    private class CustomTabsCallbackImpl extends CustomTabsCallback {

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            Log.i(TAG, "CustomTabsCallback");
            super.onNavigationEvent(navigationEvent, extras);
            OAuthResult auth;
            switch (navigationEvent) {
                case TAB_SHOWN:
                    Log.i(TAG, "TAB_SHOWN");
                    // When the default browser matches TPO_BROWSER_PACKAGE and its version passes
                    // the check, the request URI is opened again directly in that browser as a new
                    // task. If that package has no handler, the intent is retried with no package,
                    // and a second failure propagates.
                    if (isChromeBrowser() && isChromeVersionSupported()) {
                        if(authRequestUri.length() > 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authRequestUri));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(TPO_BROWSER_PACKAGE);
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException exception) {
                                intent.setPackage(null);
                                activity.startActivity(intent);
                            }
                        }else{
                            // An empty request URI posts OAUTH_NAVIGATION_FAILED instead.
                            auth = createResult(OAUTH_NAVIGATION_FAILED,
                                    null, buildErrorMessage("onNavigationEvent", "TAB_SHOWN_REQUEST_URL_NULL"));
                            postResult(auth);
                        }
                    }
                    break;

                case NAVIGATION_STARTED:
                    Log.i(TAG, "NAVIGATION_STARTED");
                    break;

                case NAVIGATION_FINISHED:
                    Log.i(TAG, "NAVIGATION_FINISHED");
                    // Each finished page load is reported to analytics under a fixed page name.
                    analytics.trackPage("in_app_web_content|azure_sign_in");
                    break;

                default:
                    Log.i(TAG, "Default");
                    break;
            }
        }
    }

    /**
     * Every result is an OAuthResault; browserPackage stays null unless the success path sets it.
     */
    private OAuthResult createResult(int resultCode, AuthTokenDto tokenDto, String errorMsg) {
        final OAuthResult.OAuthResault oAuthResault = new OAuthResult.OAuthResault();
        oAuthResault.resultCode = resultCode;
        oAuthResault.tokenData = tokenDto;
        oAuthResault.errorMessage = errorMsg;
        return oAuthResault;
    }

    /**
     * Disposes the service first, then the subscriptions; any failure is logged so teardown does
     * not throw.
     */
    public void disposeOAuthService() {
        try {
            disposeAuthorizationService();
            if (disposables != null && !disposables.isDisposed()) {
                disposables.dispose();
            }
        } catch (Throwable throwable) {
            Log.i(TAG, "disposeOAuthService error");
        }
    }

    // region AuthCallbacks Implementation
    @Override
    public void init(OAuthData data) {
        // Missing data, configuration or appUtil posts GENERAL_ERROR_AZURE and leaves all earlier
        // state as it was.
        if (data == null
                || data.getOAuthConfiguration() == null
                || data.getAppUtil() == null) {
            Log.i(TAG, "init error");
            String error =
                    buildErrorMessage(
                            "init", "GENERAL_ERROR: Configuration error");
            OAuthResult oAuthResult = createResult(GENERAL_ERROR_AZURE, null, error);
            postResult(oAuthResult);
            return;
        }
        configuration = data.getOAuthConfiguration();
        appUtil = data.getAppUtil();
        callback = new CustomTabsCallbackImpl();
        clientId = configuration.getClientId();
        // The previous AuthorizationService is disposed before initConfigs replaces it. The
        // rebuild runs asynchronously, and OAUTH_NAVIGATION_FINISHED is posted once the request
        // and the tab intent are ready.
        disposeAuthorizationService();
        initConfigs();

    }

    @Override
    public LiveData<Resource<OAuthResult>> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void performAuthentication() {
        Log.i(TAG, "performAuthentication");
        // Needs init to have built both the request and the service; otherwise only
        // GENERAL_ERROR_AZURE is posted.
        if (authRequest.get() == null || authorizationService.get() == null) {
            String error =
                    buildErrorMessage("performAuthentication", "GENERAL_ERROR:");
            OAuthResult oAuthResult = createResult(GENERAL_ERROR_AZURE, null, error);
            postResult(oAuthResult);
        } else {
            // OAUTH_NAVIGATING is posted before the intent is built, so observers see it even when
            // building fails.
            OAuthResult oAuthResult = createResult(OAUTH_NAVIGATING, null, null);
            postResult(oAuthResult);
            // retry(2) subscribes again after each of up to two failures, so only a third failure
            // reaches onError. There, ApiException maps to CUSTOM_TAB_INTENT_ERROR,
            // ActivityNotFoundException maps to CHROME_NOT_INSTALLED, and anything else maps to
            // BROWSER_LAUNCHED_FOR_AUTH_ERROR.
            getCustomTabsIntent()
                    .map(customTabsIntent -> getAuthorizationRequestIntent(customTabsIntent))
                    .subscribeOn(schedulers.io())
                    .retry(2)
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                            new SingleObserver<Intent>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Intent intent) {
                                    // The launch runs on the main thread because of observeOn, and
                                    // its result comes back through handleActivityResult.
                                    authResultLauncher.launch(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    int resultCode;
                                    if (e instanceof ApiException) {
                                        String error =
                                                buildErrorMessage("performAuthentication", "CUSTOM_TAB_INTENT_ERROR");
                                        resultCode = CUSTOM_TAB_INTENT_ERROR;
                                        OAuthResult oAuthResult = createResult(resultCode, null, error);
                                        postResult(oAuthResult);
                                        return;
                                    } else if (e instanceof ActivityNotFoundException) {
                                        String error =
                                                buildErrorMessage("performAuthentication", e.getMessage());
                                        resultCode = CHROME_NOT_INSTALLED;
                                        OAuthResult oAuthResult = createResult(resultCode, null, error);
                                        postResult(oAuthResult);
                                        return;
                                    } else {
                                        String error =
                                                buildErrorMessage("performAuthentication", e.getMessage());
                                        resultCode = BROWSER_LAUNCHED_FOR_AUTH_ERROR;
                                        OAuthResult oAuthResult = createResult(resultCode, null, error);
                                        postResult(oAuthResult);
                                    }
                                }
                            });
        }
    }

    /**
     * Replaces configuration and appUtil without rebuilding the service or the request, so only
     * later builds, token handling and version checks see the change; clientId keeps its old value
     * when the new configuration is null.
     */
    public void updateConfiguration(OAuthData data){
        configuration = data.getOAuthConfiguration();
        appUtil = data.getAppUtil();
        if(configuration != null) {
            clientId = configuration.getClientId();
        }

    }

    //endregion AuthCallbacks Implementation

    //region DefaultLifecycleObserver implementation

    @Override
    public void onResume(LifecycleOwner owner) {
        AuthCallbacks.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        AuthCallbacks.super.onCreate(owner);
        registerActivityResultLauncher();
        // New references are created on each onCreate, after the launcher is registered; init and
        // performAuthentication depend on them existing.
        authorizationService = new AtomicReference<>();
        authRequest = new AtomicReference<>();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        AuthCallbacks.super.onStart(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        AuthCallbacks.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        AuthCallbacks.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        AuthCallbacks.super.onDestroy(owner);
        // We dispose the AuthService and the disposables here
        disposeOAuthService();
    }

    //endregion DefaultLifecycleObserver implementation
}
