/*
 * Runs the login session lifecycle on RxJava types. initializeSession sends device and app details
 * to the session-initialization endpoint. handleSessionInit stores the mapped profile and accounts
 * in the LocalCache and picks the current account, and loadAccountSession asks AuthRepository for
 * that account and turns its Result into a SessionResult. Rule failures along the way are thrown
 * as SessionException, which reaches subscribers as the Single's error. Auth tokens are saved to
 * the LocalCache and as Gson JSON in the PreferenceStore, and login log texts built from the cache
 * and the AppInfo are posted fire-and-forget.
 */
package app.session;

import android.os.Build;

import app.network.api.AccountApi;
import app.preferences.PreferenceStore;
import app.repository.ResponseStatus;
import app.util.AppUtils;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.AppInfo;
import com.galnodex.ctl_droid_wrap.model.AuthType;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import com.galnodex.ctl_droid_wrap.model.requests.SessionInitRequestKt;
import com.galnodex.ctl_droid_wrap.model.responses.ProfileResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import com.google.gson.Gson;
import app.cache.LocalCache;
import app.auth.AuthRepository;
import scheduler.SchedulerProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class AccountSessionRepository implements SessionRepository {

    /**
     * Set only through setAppInfo. While it is null, the biometric, dark-mode and browser flags in
     * the log texts read as false and the browser suffix is empty.
     */
    private AppInfo appInfo;
    private final AccountApi apiClient;
    private final LocalCache sessionStore;
    private final PreferenceStore cacheStore;
    private final SchedulerProvider schedulers;
    private final SessionInitializeMapper sessionMapper;
    /**
     * Used only for JSON: toJson when saving the auth token and fromJson when loading it back, so
     * both ends rely on the same AuthTokenDto field layout.
     */
    private final Gson cryptor;
    private final AuthRepository accountRepo;

    private TextBuilder logger = new TextBuilder("SessionAccountsRepositoryImpl");

    public AccountSessionRepository(LocalCache sessionStore,
                                    AccountApi apiClient,
                                    PreferenceStore cacheStore,
                                    SchedulerProvider schedulers,
                                    SessionInitializeMapper sessionMapper,
                                    Gson cryptor,
                                    AuthRepository accountRepository) {
        this.sessionStore = sessionStore;
        this.apiClient = apiClient;
        this.cacheStore = cacheStore;
        this.schedulers = schedulers;
        this.sessionMapper = sessionMapper;
        this.cryptor = cryptor;
        this.accountRepo = accountRepository;
    }


    /**
     * Mutable result handed to subscribers. buildSessionResult starts status at ERROR, and
     * account, message and authType stay null unless a branch there sets them.
     */
    public static class SessionResult {
        public ResponseStatus status;
        public UserAccount account;
        public String message;
        public AuthType authType;
    }

    /**
     * Stores the auth token in the session store and, converted to a string, in the preference cache.
     * Completes emitter after.
     */
    private void persistAuthToken(AuthTokenDto authToken, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        sessionStore.setAuthToken(authToken);
        // This JSON is what loadCachedAuthToken parses back under the same preference key, so the
        // key and the type must match on both sides.
        String cipherData = cryptor.toJson(authToken);
        cacheStore.putString(
                PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO,
                cipherData);

        // Completing only after both writes means a subscriber to saveAuthToken sees completion
        // once the token is in memory and in preferences.
        emitter.onComplete();
    }

    /**
     * Success gives SUCCESS, NAVIGATE_TO_HOME and the loaded account. Failure keeps the passed-in
     * account and the error message, and picks authType from the error code. For example, a
     * failure with code 402 yields ERROR, DVAR_NO_ACCOUNT_FOUND_DIALOG and account equal to
     * defaultAccount, while code 500 falls to FAILURE. A Result that is neither type comes back as
     * ERROR with the other fields null.
     */
    private SessionResult buildSessionResult(UserAccount defaultAccount, Result<UserAccount> result) {
        SessionResult sessionResult = new SessionResult();
        sessionResult.status = ResponseStatus.ERROR;

        if (result instanceof Result.Success) {
            sessionResult.status = ResponseStatus.SUCCESS;
            sessionResult.authType = AuthType.NAVIGATE_TO_HOME;
            sessionResult.account = ((Result.Success<UserAccount>) result).value;
            return sessionResult;
        }

        if (result instanceof Result.Failure) {
            Result.Failure<?> failure = (Result.Failure<?>) result;

            int errorCode = failure.error.getCode();
            String errorMessage = failure.error.getMessage();

            sessionResult.account = defaultAccount;
            sessionResult.message = errorMessage;

            AuthType authType;
            switch (errorCode) {
                case 401:
                    authType = AuthType.DVAR_ERROR_DIALOG;
                    break;
                case 402:
                    authType = AuthType.DVAR_NO_ACCOUNT_FOUND_DIALOG;
                    break;
                case 403:
                    authType = AuthType.CSXB_ERROR;
                    break;
                case 404:
                    authType = AuthType.ACCOUNT_NUMBER_NULL_ERROR;
                    break;
                default:
                    authType = AuthType.FAILURE;
                    break;
            }

            sessionResult.authType = authType;
        }

        return sessionResult;
    }

    /**
     * Fire-and-forget upload of a login log on the scheduler from SchedulerProvider. The
     * subscription is not kept, so it cannot be cancelled, and upload errors never reach the login
     * flow.
     */
    private void logAnalyticsEvent(String event) {
        sendLoginLog(event)
                .subscribeOn(schedulers.getScheduler())
                .subscribe(new io.reactivex.rxjava3.core.CompletableObserver() {
                    @Override
                    public void onComplete() {
                        logger.withText("Logs sent");
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Failures of the log upload are ignored.
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    }
                });
    }

    /**
     * Failures that AuthRepository reports as Result.Failure come out as a normal emission with
     * status ERROR, not as a stream error.
     */
    private Single<SessionResult> loadAccountSession(UserAccount defaultAccount) {
        return accountRepo
                .loadAccount(defaultAccount)
                .flatMap(result -> mapSessionResult(defaultAccount, result));
    }


    /**
     * Builds the text body for sendLoginLog. loginLog is assigned only after the whole text is
     * built, so any exception while building, including a null logType failing on contains, leaves
     * the empty string.
     */
    private String buildLoginLogMessage(String logType) {
        String loginLog = "";
        try {
            // PRE_AUTH_ERROR is tested first, so a type containing both it and LOGIN_SUCCESS gets
            // the short pre-auth text, without the user name or the device flags.
            if (logType.contains("PRE_AUTH_ERROR")) {
                loginLog = loginLog + logType
                        + ":" + "\nPlatform : Android"
                        + "\n" + "App Version : " + "5.1.9"
                        + "; appInfo: " + sessionStore.getAppInfo();
            } else {
                String responseLogs = "";
                String userName = sessionStore.getProfile() == null ? null : sessionStore.getProfile().getUserName();
                // Any type without LOGIN_SUCCESS is labelled a failure. For example,
                // X_LOGIN_SUCCESS gives a CONSMOBILE_LOGIN_SUCCESS line for the cached user name
                // followed by Success Code : X_LOGIN_SUCCESS. With no cached profile the user name
                // prints as null.
                if (logType.contains("LOGIN_SUCCESS")) {
                    responseLogs = "CONSMOBILE_LOGIN_SUCCESS for the UserID : " + userName + "\nSuccess Code : " + logType;
                } else {
                    responseLogs = "CONSMOBILE_LOGIN_FAILED for the UserID : " + userName + "\nFailure Code : " + logType;
                }
                loginLog = responseLogs
                        + "\nPlatform : Android"
                        + "\n" + "App Version : " + "5.1.9"
                        + "; IS_BIOMETRIC:" + isBiometricLogin()
                        + "; IS_BIOMETRIC_SUPPORTED:" + isHardwareBiometricSupported()
                        + "; DarkMode: " + isDarkModeEnabled()
                        + "; appInfo: " + sessionStore.getAppInfo()
                        + getBrowserInfoSuffix();
            }
        } catch (Exception exception) {
        }
        return loginLog;
    }


    /**
     * Mapping failure throws SessionException with FAILURE. On success, the default account,
     * profile and account map replace those in the LocalCache before the checks below read them
     * back, so the checks see this response's data.
     */
    private Single<SessionResult> handleSessionInit(ProfileResponse res) throws SessionException {
        Result<SessionInitializeMapper.DataWrapper> mapped = sessionMapper.mapToUIModel(res);

        if (mapped instanceof Result.Failure) {
            Result.Failure<?> error = (Result.Failure<?>) mapped;
            String message = error.error.getMessage();
            int code = error.error.getCode();
            SessionException ex = new SessionException(new Exception("Error code:" + code + " Error Message:" + message));
            ex.status = ResponseStatus.ERROR;
            ex.authType = AuthType.FAILURE;
            throw ex;
        } else if (mapped instanceof Result.Success) {
            Result.Success<SessionInitializeMapper.DataWrapper> res_data = (Result.Success<SessionInitializeMapper.DataWrapper>) mapped;
            SessionInitializeMapper.DataWrapper dataWrapper = res_data.value;
            sessionStore.setCurrentAccount(dataWrapper.defaultAccount);
            sessionStore.setProfile(dataWrapper.profile);
            sessionStore.setAccounts(dataWrapper.accounts);
        }
        // A profile with no default account and an empty account map leaves no account to pick, so
        // the flow stops with DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY.
        if (sessionStore.getProfile().getDefAccount().isEmpty()
                && sessionStore.getAccounts().size() == 0) {
            SessionException ex = new SessionException(new Exception("DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY"));
            ex.status = ResponseStatus.ERROR;
            ex.authType = AuthType.DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY;
            throw ex;
        }

        // Without a default account the first non-null stored account becomes the current one.
        if (sessionStore.getProfile().getDefAccount().isEmpty()
                && sessionStore.getAccounts().size() > 0) {
            // The map is a LinkedHashMap, so the first account is the first in insertion order. If
            // every entry is null, the current account stays as the mapper set it.
            Iterator<String> iterator = sessionStore.getAccounts().keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                UserAccount account = sessionStore.getAccounts().get(key);
                if (account != null) {
                    sessionStore.setCurrentAccount(account);
                    break;
                }
            }
        }

        // Early-life prepaid and postpaid accounts need an order number. An empty one is logged
        // and thrown with the account attached, so the subscriber can use it.
        if (sessionStore.getCurrentAccount() != null
                && sessionStore.getCurrentAccount().getProfileType() != null
                && (sessionStore.getCurrentAccount().getProfileType() == ProfileType.EARLY_LIFE_POSTPAID
                || sessionStore.getCurrentAccount().getProfileType() == ProfileType.EARLY_LIFE_PREPAID)) {
            if (sessionStore.getCurrentAccount().getOrderNumber().isEmpty()) {
                logAnalyticsEvent("AZURE_LOGIN_SUCCESS_34S_ACATOO_NO_ORDER_NUMBER");
                SessionException ex = new SessionException(new Exception("EARLY_LIFE_ORDER_NUMBER_NOT_FOUND"));
                ex.status = ResponseStatus.ERROR;
                ex.authType = AuthType.EARLY_LIFE_ORDER_NUMBER_NOT_FOUND;
                ex.account = sessionStore.getCurrentAccount();
                throw ex;
            }
        }

        // Each listed profile type sends its own success log event, and types the switch does not
        // list send none.
        if (sessionStore.getCurrentAccount() != null
                && sessionStore.getCurrentAccount().getProfileType() != null) {
            // A current account with a null profile type is not logged by this
            // switch.
            switch (sessionStore.getCurrentAccount().getProfileType()) {
                case PRE_PAID:
                    logAnalyticsEvent("AZURE_LOGIN_SUCCESS_34S_PREPAID");
                    break;
                case POST_PAID:
                    logAnalyticsEvent("AZURE_LOGIN_SUCCESS_34S_POST_PAID");

                    break;
                case EARLY_LIFE_PREPAID:
                case EARLY_LIFE_POSTPAID:
                    logAnalyticsEvent("AZURE_LOGIN_SUCCESS_34S_ACATOO");
                    break;
            }
        }
        // Copies the enrolment flag from preferences into the LocalCache before the account load,
        // so later session reads use the stored value.
        sessionStore.setBiometricsEnrolled(cacheStore.getBoolean2(
                PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED));
        // This is either the mapper's default account or the first non-null account taken from the
        // map above.
        UserAccount baseModel = getCurrentAccount();
        return loadAccountSession(baseModel);
    }

    @Override
    public Completable sendLoginLog(String logType) {
        // The body is built when sendLoginLog is called, not on subscription, so it reflects the
        // cache and the AppInfo at call time. The Completable finishes when the request Observable
        // completes, and its items are dropped.
        String body = buildLoginLogMessage(logType);

        String endPoint = "https://portal.example/preauth/consmobile/loginTrouble/loggingService";
        return Completable.fromObservable(apiClient.sendRawRequestBody(
                endPoint,
                AppUtils.createJsonBody(body)
        ));
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }


    @Override
    public Single<AuthTokenDto> loadCachedAuthToken() {
        // Reads the JSON saved by persistAuthToken. A missing entry that Gson parses to null
        // becomes an error Single instead of a token. The read and the LocalCache update happen
        // when this method is called, before anyone subscribes.
        String cipherData = cacheStore.getString2(
                PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO);
        AuthTokenDto authDto = cryptor.fromJson(cipherData, AuthTokenDto.class);
        if (authDto == null)
            return Single.error(
                    new Exception("AuthToken from cache is null"));
        sessionStore.setAuthToken(authDto);
        return Single.just(authDto);
    }

    @Override
    public Single<SessionResult> initializeSession() {
        // Built at call time from the Build fields, each replaced by an empty string when null,
        // plus the buildSessionInfo text; two other fields are sent as empty strings.
        SessionInitRequestKt req = new SessionInitRequestKt(
                getDeviceName(),
                "5.1.9",
                getManufacturer(),
                "", "Android",
                getModel(),
                "",
                buildSessionInfo()
        );

        String endPoint = "https://portal.example/preauth/consmobile/auth/sessionInitialization";
        // A SessionException thrown by handleSessionInit inside flatMap reaches subscribers as
        // onError, with its status, authType and account fields as set there.
        return apiClient.initSession(endPoint, req)
                .flatMap(response -> handleSessionInit(response));
    }

    @Override
    public Single<SessionResult> refreshAccountSession(
            UserAccount accountModel) {
        return loadAccountSession(accountModel);
    }

    @Override
    public Completable saveAuthToken(AuthTokenDto authToken) {
        // Sets the token in memory right away, at call time. The preference write in
        // persistAuthToken runs only when the returned Completable is subscribed.
        sessionStore.setAuthToken(authToken);
        return Completable.create(emitter ->
                persistAuthToken(authToken, emitter));
    }

    @Override
    public UserAccount getCurrentAccount() {
        return sessionStore.getCurrentAccount();
    }

    @Override
    public boolean isBiometricEnabled() {
        return sessionStore.isBiometricEnabled();
    }

    @Override
    public OAuthData getOAuthData() {
        // Builds a new OAuthData on each call from the values currently in the LocalCache.
        return new OAuthData(sessionStore.getOAuthConfiguration(), sessionStore.getAppUtil());
    }

    @Override
    public LinkedHashMap<String, UserAccount> getAccounts() {
        return sessionStore.getAccounts();
    }


    private String getDeviceName() {
        return Build.DEVICE == null ? "" : Build.DEVICE;
    }


    private String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    private String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    private boolean isDarkModeEnabled() {
        return appInfo == null ? false : appInfo.isDarkMode();
    }

    private boolean isHardwareBiometricSupported() {
        return appInfo == null ? false : appInfo.isHardwareSupportedForBiometrics();
    }

    private boolean isBiometricLogin() {
        return appInfo == null ? false : appInfo.isLoginThroughBiometric();
    }

    private String getBrowserInfoSuffix() {
        // The browser text is added only for non-biometric logins that carry browser info. For
        // example, biometric login false with browser info X gives "; Browser Info:X".
        if (appInfo != null && !isBiometricLogin() && appInfo.getBrowserInfo() != null) {
            return "; Browser Info:" + appInfo.getBrowserInfo();
        } else return "";
    }

    /**
     * Returns the device and app flag text sent in the session-initialization request. Any
     * exception while building it yields the empty string.
     */
    public String buildSessionInfo() {
        String session_info = "";
        try {
            session_info = "; Android_OS_Version: " + Build.VERSION.SDK_INT
                    + " IS_BIOMETRIC:" + isBiometricLogin() + "; IS_BIOMETRIC_SUPPORTED:"
                    + isHardwareBiometricSupported() + "; DarkMode: " + isDarkModeEnabled()
                    + "; appInfo: " + sessionStore.getAppInfo() + "; BrowserInfo: " + getBrowserInfoSuffix();
        } catch (Exception ignored) {

        }
        return session_info;
    }

    /**
     * Lets loadAccountSession return the mapped SessionResult from flatMap as a Single that emits
     * it as a value.
     */
    private SingleSource mapSessionResult(UserAccount defaultAccount, Result<UserAccount> result) {
        return Single.just(buildSessionResult(defaultAccount, result));
    }

    /**
     * Carries the UI outcome of a failed session step. Each throw in handleSessionInit sets status
     * and authType, and account is set only for the missing early-life order number.
     */
    public static class SessionException extends Exception {
        public SessionException(Throwable e) {
            super(e);
        }

        public ResponseStatus status;
        public AuthType authType;
        public UserAccount account;
    }
}
