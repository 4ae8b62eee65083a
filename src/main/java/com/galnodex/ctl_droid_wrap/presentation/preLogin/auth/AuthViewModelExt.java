/*
 * Drives the pre-login auth screen: it loads or saves an auth token, then starts an account
 * session through SessionRepository and reports the result to the UI through two LiveData streams.
 * The inherited liveData holds the screen's view state, while authEvents carries one-off outcome
 * events wrapped in Resource. Both token paths end in loadAccountDetails, which sets the state to
 * CALLING_GET_ACCOUNT_DETAIL, hands the collected AppInfo flags to the repository and subscribes
 * the account-detail observer. That observer turns a success into processRepositoryResponse and a
 * failure into processError, each posting a state and an event on the ui scheduler.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.session.AccountSessionRepository;
import app.session.SessionRepository;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.AppInfo;
import com.galnodex.ctl_droid_wrap.model.AuthType;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import common.Resource;

import scheduler.SchedulerProvider;

import biometric.BiometricStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AuthViewModelExt extends BaseViewModel<AuthViewState> {

    private final SchedulerProvider schedulers;
    private final SessionRepository repository;
    private final TextBuilder logger = new TextBuilder("AuthViewModelExt");
    /**
     * Each post wraps the event in a fresh Resource; the view state lives separately in the
     * inherited liveData.
     */
    private final MutableLiveData<Resource<AuthEvent>> authEvents = new MutableLiveData<>();
    /**
     * Set by fetchAuthToken on success and by saveAuthToken before saving; cleared when
     * processError sees a connection error.
     */
    private AuthTokenDto authToken;
    private UserAccount selectedAccount = null;
    private OAuthData oAuthData;
    private boolean biometricPrompted;
    /**
     * Collects browser, dark-mode and biometric flags from the setters; loadAccountDetails hands
     * this object to the repository before each session start.
     */
    private final AppInfo appInfo;
    /**
     * May be null; processRepositoryResponse calls onNavigateToHome only when it is set.
     */
    private final BiometricStore navigator;

    /**
     * Availability comes from the repository's stored biometric setting, and the authenticated
     * result is written into appInfo as the hardware-support flag.
     */
    ClBiometricManager.StatusCallback biometricCallback = new ClBiometricManager.StatusCallback() {
        @Override
        public boolean isAvailable() {
            return repository.isBiometricEnabled();
        }

        @Override
        public void setAuthenticated(boolean isAuthenticated) {
            setHardwareBiometrics(isAuthenticated);
        }

    };

    public AuthViewModelExt(SchedulerProvider schedulers, SessionRepository repository, BiometricStore navigator) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.navigator = navigator;
        appInfo = new AppInfo();
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public LinkedHashMap<String, UserAccount> getAccounts() {
        return repository.getAccounts();
    }

    public int getAccountCount() {
        // A null account map counts as zero; getAccountList, by contrast, expects a non-null map.
        return getAccounts() == null ? 0 : getAccounts().size();
    }

    public LiveData<Resource<AuthEvent>> getAuthEvents() {
        return authEvents;
    }

    public AuthTokenDto getAuthToken() {
        return authToken;
    }

    public ClBiometricManager.StatusCallback getBiometricCallback() {
        return biometricCallback;
    }

    public UserAccount getCurrentAccount() {
        return repository.getCurrentAccount();
    }
    public String getAccountNumber(){
        // Requires the repository to have a current account; the number is read straight from it.
        return getCurrentAccount().getNumber();
    }

    public UserAccount getSelectedAccount() {
        return selectedAccount;
    }

    public OAuthData getOAuthData() {
        return oAuthData;
    }

    /**
     * Unlike loadAccountDetails, this has no in-flight guard and calls refreshAccountSession for
     * the given account rather than initializeSession; results go through the same observer.
     */
    public void fetchAccountDetail(UserAccount userAccount) {
        AuthViewState.AuthViewStateContent newState =
                new AuthViewState.AuthViewStateContent();
        newState.authType = AuthType.CALLING_GET_ACCOUNT_DETAIL;
        postViewState(newState);
        repository.refreshAccountSession(userAccount)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(createAccountDetailObserver());
    }

    public ArrayList<UserAccount> getAccountList() {
        // Copies the map values into a new list in the map's insertion order.
        return new ArrayList<>((getAccounts()).values());
    }

    /**
     * Reads the cached token on the io scheduler; on success the token is kept, the login is
     * flagged as biometric and account details load, and on failure a FAILURE event is posted.
     */
    public void fetchAuthToken() {
        repository.loadCachedAuthToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe((createAuthTokenObserver()));
    }

    public void loadAccountDetails() {
        // The early return drops the call while a detail load is already in flight, so duplicate
        // triggers do not start a second session request.
        if (liveData.getValue() != null) {
            // The cast holds for every state this class posts, since each one is an
            // AuthViewStateContent.
            AuthViewState.AuthViewStateContent state = (AuthViewState.AuthViewStateContent) liveData.getValue();
            if (state != null && state.authType == AuthType.CALLING_GET_ACCOUNT_DETAIL) {
                return;
            }
        }
        AuthViewState.AuthViewStateContent newState =
                new AuthViewState.AuthViewStateContent();
        newState.authType = AuthType.CALLING_GET_ACCOUNT_DETAIL;
        postViewState(newState);

        // Attached on every call, after the state change and before the session request is
        // subscribed.
        repository.setAppInfo(appInfo);

        repository.initializeSession()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe((createAccountDetailObserver()));
    }

    public boolean isBiometricPrompted() {
        return biometricPrompted;
    }

    public void sendBrowserInfo(String message) {
        // Fire-and-forget: there is no observeOn and both outcomes are ignored, so a failed log
        // upload never reaches the UI.
        repository.sendLoginLog(message)
                .subscribeOn(schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void saveAuthToken(AuthTokenDto authToken) {
        // Stored in memory before the save completes, so getAuthToken returns it even if saving
        // fails.
        this.authToken = authToken;
        repository.saveAuthToken(authToken)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe((new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Clear the biometric login flag
                        setLoginThroughBiometric(false);
                        // Same load as the cached-token path, but with the biometric flag just
                        // cleared.
                        loadAccountDetails();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // A save failure posts FAILURE as an event only; the view state is left
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                        AuthEvent.AuthEventUpdate authEventUpdate =
                                new AuthEvent.AuthEventUpdate();
                        authEventUpdate.authType = AuthType.FAILURE;
                        postEvent(authEventUpdate);
                    }
                }));
    }

    public void setBrowserInfo(String info) {
        appInfo.setBrowserInfo(info);
    }

    public void setSelectedAccount(UserAccount userAccount) {
        selectedAccount = userAccount;
    }

    public void setDarkMode(boolean isDarkMode) {
        appInfo.setDarkMode(isDarkMode);
    }

    public void setHardwareBiometrics(boolean value) {
        appInfo.setHardwareSupportedForBiometrics(value);
    }

    public void setBiometricPrompted(boolean biometricPrompted) {
        this.biometricPrompted = biometricPrompted;
    }

    public void setLoginThroughBiometric(boolean value) {
        appInfo.setLoginThroughBiometric(value);
    }

    public void loadOAuthData() {
        oAuthData = repository.getOAuthData();
    }

    private void processRepositoryResponse(AccountSessionRepository.SessionResult result) {
        // Non-home results post INVALID_UI_STATE, then an event with the result's type, account
        // and message. NAVIGATE_TO_HOME leaves the state at CALLING_GET_ACCOUNT_DETAIL, so later
        // loadAccountDetails calls return early. A null result message leaves the event message
        // empty.
        logger.withText("processAuthRepositoryResponseWrapper");
        AuthViewState.AuthViewStateContent authState = new AuthViewState.AuthViewStateContent();
        authState.authType = AuthType.INVALID_UI_STATE;
        AuthEvent.AuthEventUpdate e = new AuthEvent.AuthEventUpdate();
        e.account = result.account;
        if (result.message != null) {
            e.message = result.message;
        }
        if (result.authType == AuthType.NAVIGATE_TO_HOME) {
            if (navigator != null) {
                navigator.onNavigateToHome();
            }
            e.authType = AuthType.NAVIGATE_TO_HOME;
        } else {
            postViewState(authState);
            e.authType = result.authType;
        }
        postEvent(e);
    }

    private void processError(Throwable error) {
        // Checks run in order, so an error matching both the service and connection checks counts
        // as a service error. A SessionException passes on its own authType and account with no
        // cause, and an error matching none of the checks posts FAILURE with no cause.
        AuthViewState.AuthViewStateContent authState = new AuthViewState.AuthViewStateContent();
        authState.authType = AuthType.INVALID_UI_STATE;
        AuthEvent.AuthEventUpdate e = new AuthEvent.AuthEventUpdate();
        e.authType = AuthType.FAILURE;
        if (isServiceError(error)) {
            e.cause = error;
        } else if (isConnectionError(error)) {
            // A connection error drops the in-memory token, resets the view state to INIT instead
            // of INVALID_UI_STATE and reports TOKEN_EXPIRED.
            e.cause = error;
            authToken = null;
            e.authType = AuthType.TOKEN_EXPIRED;
            authState.authType = AuthType.INIT;
        } else if (error instanceof AccountSessionRepository.SessionException) {
            AccountSessionRepository.SessionException accountDetailException = (AccountSessionRepository.SessionException) error;
            e.authType = accountDetailException.authType;
            e.account = accountDetailException.account;
        }
        postViewState(authState);
        postEvent(e);
    }

    private void postEvent(AuthEvent event) {
        // setValue is LiveData's main-thread setter, and every subscriber here that posts observes
        // on schedulers.ui(); null events are dropped.
        if (event != null) {
            authEvents.setValue(new Resource<>(event));
        }
    }

    private void postViewState(AuthViewState event) {
        if (event != null) {
            liveData.setValue(event);
        }
    }

    /**
     * A new observer per subscription, shared by the initialize and refresh paths; each
     * subscription is registered in the inherited disposables.
     */
    private SingleObserver<AccountSessionRepository.SessionResult> createAccountDetailObserver() {
        return new SingleObserver<AccountSessionRepository.SessionResult>() {
            @Override
            public void onSuccess(AccountSessionRepository.SessionResult result) {
                processRepositoryResponse(result);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable t) {
                // The error message is logged before the error is mapped to a state and an event;
                // t.getMessage() may be null and is passed along unchanged.
                sendBrowserInfo(t.getMessage());
                processError(t);
            }
        };
    }
    private SingleObserver<AuthTokenDto> createAuthTokenObserver() {
        return new SingleObserver<AuthTokenDto>() {
            @Override
            public void onSuccess(AuthTokenDto authTokenDto) {
                authToken = authTokenDto;
                // Marks this as a biometric login, the flag saveAuthToken clears before its own
                // load.
                appInfo.setLoginThroughBiometric(true);
                loadAccountDetails();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable t) {
                logger.withText("Error while fetching auth token from cache");
                AuthEvent.AuthEventUpdate authEventUpdate =
                        new AuthEvent.AuthEventUpdate();
                authEventUpdate.authType = AuthType.FAILURE;
                postEvent(authEventUpdate);
            }
        };
    }

}
