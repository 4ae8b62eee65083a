package app.session;

import com.galnodex.ctl_droid_wrap.model.AppInfo;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.LinkedHashMap;

/**
 * Session lifecycle operations; Completable results complete without a value, Single results emit one value
 * or an error.
 */
public interface SessionRepository {
    /**
     * Sends logs to the remote log endpoint for tracking login flows.
     *
     * @param logType Type of log message (e.g. LOGIN_SUCCESS, PRE_AUTH_ERROR).
     * @return Completable indicating log submission status.
     */
    Completable sendLoginLog(String logType);

    /**
     * Updates the current application info.
     *
     * @param appInfo Application metadata used in the log messages.
     */
    void setAppInfo(AppInfo appInfo);

    /**
     * Reads the cached authentication token from local storage.
     *
     * @return Single emitting AuthTokenDto or error if not found.
     */
    Single<AuthTokenDto> loadCachedAuthToken();

    /**
     * Performs session initialization with remote API and loads session-specific data.
     *
     * @return Single emitting SessionResult with result mapped and status.
     */
    Single<AccountSessionRepository.SessionResult> initializeSession();


    /**
     * Refreshes account session by verifying and loading latest user account data.
     *
     * @param accountModal The account to be validated and loaded.
     * @return Single emitting SessionResult indicating validation outcome.
     */
    Single<AccountSessionRepository.SessionResult> refreshAccountSession(UserAccount accountModal);

    /**
     * Stores the given authentication token in the session and in local storage.
     *
     * @param tokenDto Authentication token object to be persisted.
     * @return Completable indicating storage completion.
     */
    Completable saveAuthToken(AuthTokenDto tokenDto);

    /**
     * Retrieves current user account from session store.
     *
     * @return UserAccount currently associated with the session.
     */
    UserAccount getCurrentAccount();

    /**
     * Checks if biometric login is enabled in the session store.
     *
     * @return true if biometric login is activated, false otherwise.
     */
    boolean isBiometricEnabled();

    /**
     * Retrieves stored OAuth data from session store.
     *
     * @return OAuthData built from the stored tokens.
     */
    OAuthData getOAuthData();

    /**
     * Fetches all accounts available in the session store.
     *
     * @return LinkedHashMap of the stored accounts.
     */
    LinkedHashMap<String, UserAccount> getAccounts();
}
