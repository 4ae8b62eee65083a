/*
 * A home-screen view model that reads account, profile, product and billing data from
 * appDataGateway and runs network calls through RxJava, subscribing most of them on the io
 * scheduler and observing on the ui scheduler. Results reach the screen through screenStates
 * (ScreenState values wrapped in Resource), outcomes (Outcome values wrapped in Resource),
 * homeEvents, and the inherited liveData, which carries ViewFlags state. apiStatusStore keeps a
 * CallStatus per numeric slot: 1 for the account product load, 2 for the profile or
 * connection-status check, and 3 for submitPasswordChange. A call does not start while its slot is
 * INTERMEDIATE, and setLoading keeps the store's in-flight count. Each subscription's disposable
 * goes into the inherited disposables. A successful switchAccount chains into
 * checkUpgradeEligibility, which starts either fetchSmartNidStatus or the profile fetch handled by
 * createNetworkObserver.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.api.CallStatus;
import app.auth.AuthRepository;
import biometric.BiometricStore;
import app.banner.BannerItem;
import app.base.BaseViewModel;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import common.Resource;
import app.repository.AppDataGateway;
import scheduler.SchedulerProvider;
import app.valrovo.ValroVoRepositoryImpl;
import app.valrovo.ValroVoRepository;
import app.valrovo.ToggleSettings;
import app.ui.Outcome;
import outage.OutageResult;
import app.util.PairHolder;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.MyServiceModel;
import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.dto.EcShopTokenResponseDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Billing;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.InternetSupport;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;
import com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStore;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * liveData, disposables, uiState, publishValue and getLiveData are not declared here, so they come
 * from BaseViewModel; liveData holds the ViewFlags values that addAccount and switchAccount
 * publish.
 */
public class MainViewModel extends BaseViewModel<ViewFlags> {

    public UserAccount currentAccount;
    public UserAccount pendingAccount;
    /**
     * The many LiveData getters further down (getChangeDueDateResponse, getResultEvent,
     * getAccountLiveData and others) all return this same object, so an observer of any of them
     * receives every Outcome posted by product loads, account adds, token fetches and password
     * changes alike.
     */
    public MutableLiveData<Resource<Outcome>> outcomes;


    private final AppDataGateway appDataGateway;
    private final ValroVoRepository valroVoRepository;
    private final SchedulerProvider schedulers;
    private final AuthRepository authRepository;
    private final BiometricStore biometricStore;
    private final ApiStatusStore apiStatusStore;
    /**
     * Snapshot of getProfileType, written only by saveProfileType, which retry and onTabReselected
     * call.
     */
    private ProfileType lastProfileType;
    
    /**
     * Written only through postHomeEvent; NavigateEvent and RetryEvent values there are followed
     * by a ClearEvent.
     */
    private final MutableLiveData<HomeEvent> homeEvents;

    /**
     * Every value goes through postScreenState, which drops nulls and wraps each state in a new
     * Resource.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<ScreenState>> screenStates = new androidx.lifecycle.MutableLiveData<>();

    /**
     * switchAccount sets this to true on success, and addAccount sets it to false just before it
     * switches to the newly added account; isReady and isInProgress read it.
     */
    private boolean inProgress = false;
    /**
     * Message of the last Result.Failure from addAccount; it stays until clearPendingDialog sets
     * it to null or another failure replaces it.
     */
    private String errorMessage;
    /**
     * Null until postEvent receives a HomeEvent.PayloadEvent; hasActiveOutage and isModemOnline
     * return false while it is null.
     */
    private OutageResult lastOutage;
    /**
     * Only setBiometricPromptShown writes this and only isBiometricPromptShown reads it; it starts
     * false for each new view model.
     */
    private boolean biometricPromptShown;

    /**
     * The constructor only stores collaborators and creates the event and outcome LiveData; no
     * call to a repository is made until a public method runs.
     */
    public MainViewModel(final AppDataGateway appDataGateway,
                         final ValroVoRepository valroVoRepository,
                         final SchedulerProvider schedulers,
                         final AuthRepository authRepository,
                         final BiometricStore biometricStore,
                         final ApiStatusStore apiStatusStore) {

        this.homeEvents = new MutableLiveData<>();
        this.currentAccount = null;
        this.pendingAccount = null;
        this.outcomes = new MutableLiveData<>();
        this.appDataGateway = appDataGateway;
        this.valroVoRepository = valroVoRepository;
        this.schedulers = schedulers;
        this.authRepository = authRepository;
        this.biometricStore = biometricStore;
        this.apiStatusStore = apiStatusStore;
    }
    /**
     * LiveData.setValue must run on the main thread, so callers reach this from the ui scheduler
     * or directly from UI code. Several methods post one ScreenStateData object, change it in a
     * callback and post it again, so observers may receive the same mutable instance twice.
     */
    private void postScreenState(final ScreenState state) {
        if (state != null) {
            screenStates.setValue(new Resource<>(state));
        }
    }

    /**
     * Builds the TextBuilder from the simple class name ("MainViewModel") and stores it in the
     * inherited uiState as well as returning it.
     */
    @Override
    public TextBuilder createState() {
        uiState = new TextBuilder(this.getClass().getSimpleName());
        return uiState;
    }


    public String getLastName() {
        return appDataGateway.getProfileModel().getProfileLastName();
    }

    public LiveData<HomeEvent> getHomeEvents() {

        return homeEvents;
    }

    /**
     * Nothing happens unless the internet product exists and is owned. The call is then skipped
     * while slot 2 is INTERMEDIATE, or for a PRE_PAID profile while the products'
     * upgrade-eligibility status is INTERMEDIATE. For example, a prepaid account with slot 2 at
     * SUCCESS and upgrade eligibility at INTERMEDIATE returns here without a call.
     */
    public void checkUpgradeEligibility() {
        if (appDataGateway.getInternetProduct() == null || !appDataGateway.getInternetProduct().isOwned()) {
            return;
        }

        CallStatus status = apiStatusStore.getStatus(2);
        if (status == CallStatus.INTERMEDIATE ||
                (getProfileType() == ProfileType.PRE_PAID &&
                        getProducts().getUpgradeEligibilityApiStatus() == CallStatus.INTERMEDIATE)) {
            return;
        }

        // hasSmartNid is true when the products carry a smart NID identifier other than -1; that
        // path has its own slot-2 guard and callbacks.
        if (hasSmartNid()) {
            fetchSmartNidStatus();
        } else {
            // Raises the in-flight count; createNetworkObserver lowers it again in both onSuccess
            // and onError.
            setLoading(true);
            ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
            state.code = 8;
            state.dismissible = true;
            postScreenState(state);

            // Slot 2 is marked before subscribing, so a second call to this method or to
            // fetchSmartNidStatus returns early until a callback sets SUCCESS or FAILURE.
            apiStatusStore.setStatus(2, CallStatus.INTERMEDIATE);

            // The profile result is handled by createNetworkObserver, which turns it into a
            // NavigateEvent carrying ToggleSettings.
            valroVoRepository.fetchUserProfile()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(createNetworkObserver());
        }
    }

    /**
     * Returns the gateway's payment CallStatus, which is null when there is none;
     * isPaymentRetryable treats null as "may retry".
     */
    public CallStatus getPaymentStatus() {
        if (appDataGateway.getPaymentInfo() == null) {
            return null;
        }

        return appDataGateway.getPaymentInfo();
    }

    public MyServiceModel getMyServiceModel() {
        return appDataGateway.getMyServiceModel();
    }

    /**
     * Without a current account nothing is posted. Otherwise one ScreenStateData is posted empty
     * before the call and posted again from whichever callback runs. On success outcomes gets
     * Loaded(true); a Result.Failure copies its message into label.
     */
    public void loadProducts() {

        if (getCurrentAccount() == null) {
            return;
        }

        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        // Balanced by setLoading(false) at the start of both onSuccess and onError.
        setLoading(true);
        postScreenState(state);

        appDataGateway.fetchProducts(getCurrentAccount())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Products>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(final Result<Products> productsResult) {
                        setLoading(false);

                        if (productsResult instanceof Result.Success) {
                            outcomes.setValue(new Resource<>(new Outcome.Loaded<>(true)));
                        } else if (productsResult instanceof Result.Failure) {
                            final Result.Failure failure = (Result.Failure) productsResult;
                            int code = failure.error.getCode();
                            state.label = failure.error.getMessage();
                            // An error code of 501 attaches a ResponseFailureException carrying
                            // "Session is expired" as its cause; other codes post only the label.
                            if (code == 501) {
                                state.cause = new ResponseFailureException(new Throwable("Session is expired"), null);
                            }

                        }
                        postScreenState(state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        // Only errors accepted by isConnectionError become the cause; any other
                        // error reposts the state with nothing set.
                        if (isConnectionError(e))
                            state.cause = e;
                        postScreenState(state);
                    }

                });

    }

    public String getAccountNickname() {
        return appDataGateway.getProfileModel().getAccountNickName();
    }

    /**
     * Looks up the order by key in the gateway's product orders and returns 4 when the key has no
     * order, whereas getProductOrder returns null for the same case.
     */
    public int getOrderStatus(final String key) {
        final ProductOrder order = appDataGateway.getProductOrders().get(key);
        if (order != null) {
            return order.getStatusEx();
        } else {
            return 4;
        }

    }

    public String getSessionToken() {
        return appDataGateway.getSessionToken();
    }

    public Products getProducts() {
        return appDataGateway.getProducts2();
    }

    public String getProfileEmail() {
        return appDataGateway.getProfileModel().getProfileEmail();
    }

    public ProfileModelNew getProfileModel() {
        return appDataGateway.getProfileModel();
    }

    public ProfileType getProfileType() {
        return appDataGateway.getProfileType3();
    }

    /**
     * Shares slot 2 with checkUpgradeEligibility, so the two calls exclude each other while either
     * is INTERMEDIATE. There is no subscribeOn, so the call runs on whatever scheduler
     * fetchConnectionStatus itself uses; only the callbacks are moved to the ui scheduler.
     */
    public void fetchSmartNidStatus() {
        CallStatus status = apiStatusStore.getStatus(2);
        if (status == CallStatus.INTERMEDIATE) {
            return;
        }

        setLoading(true);
        ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        state.code = 8;
        state.dismissible = true;
        postScreenState(state);

        apiStatusStore.setStatus(2, CallStatus.INTERMEDIATE);

        valroVoRepository.fetchConnectionStatus()
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(final Result<Boolean> booleanResult) {
                        // The Boolean result is not inspected; any success sets slot 2 to SUCCESS,
                        // posts a non-dismissible empty state and sends a RetryEvent.
                        setLoading(false);

                        apiStatusStore.setStatus(2, CallStatus.SUCCESS);

                        ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
                        state.dismissible = false;
                        postScreenState(state);

                        HomeEvent.RetryEvent event = new HomeEvent.RetryEvent();
                        postHomeEvent(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also ends in a RetryEvent; the screen state carries the mapped
                        // cause and slot 2 becomes FAILURE, so a later call is allowed again.
                        setLoading(false);
                        apiStatusStore.setStatus(2, CallStatus.FAILURE);

                        ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
                        state.dismissible = false;
                        state.cause = mapError(e);
                        postScreenState(state);

                        HomeEvent.RetryEvent event = new HomeEvent.RetryEvent();
                        postHomeEvent(event);
                    }
                });


    }

    public List<BannerItem> getNetworkInfoList() {
        return appDataGateway.getAlertList();
    }

    /**
     * Passes the product's order status and created date with empty comments; when the gateway has
     * no such product nothing is sent.
     */
    public void refreshBeltaRoOrder() {
        BeltaRoProduct product = appDataGateway.getBeltaRoProduct2();
        if (product != null) {
            submitPasswordChange(product.getOrderStatus(), product.getOrderCreatedDate(), "");
        }
    }

    /**
     * Publishes ViewFlags with visible true and count 2 before the call. On success it publishes
     * count 3, posts code 13 and outcome Success(true), then switches to the returned account.
     */
    public void addAccount(final UserAccount userAccount) {
        final ViewFlags.ViewFlagsState flags = new ViewFlags.ViewFlagsState();
        flags.visible = true;
        flags.count = 2;
        liveData.setValue(flags);
        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();

        authRepository.addAccount(userAccount)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<UserAccount>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(final Result<UserAccount> userAccountResult) {

                        flags.visible = false;
                        // Slots 1 and 2 go back to NOT_INVOKED here, so the switchAccount call
                        // below, and the checkUpgradeEligibility that follows it, are not blocked
                        // by the status of an earlier account.
                        apiStatusStore.setStatus(1, CallStatus.NOT_INVOKED);
                        apiStatusStore.setStatus(2, CallStatus.NOT_INVOKED);
                        if (userAccountResult instanceof Result.Success) {

                            flags.count = 3;
                            publishValue(flags);

                            state.code = 13;
                            postScreenState(state);
                            setInProgress(false);
                            outcomes.setValue(new Resource<>(new Outcome.Success<>(true)));
                            Result.Success<UserAccount> success = (Result.Success<UserAccount>) userAccountResult;
                            // switchAccount sets inProgress back to true once the new account's
                            // products load.
                            switchAccount(success.value);

                        } else if (userAccountResult instanceof Result.Failure) {

                            // The failure message is also kept in errorMessage for
                            // getErrorMessage.
                            final Result.Failure failure = (Result.Failure) userAccountResult;
                            int code = failure.error.getCode();
                            state.label = failure.error.getMessage();
                            errorMessage = state.label;

                            // Error codes map to screen codes as follows: 402 gives 14, 401 gives
                            // 15, 403 gives 16, and any other code gives 17. For example, a
                            // failure with code 403 posts a state with code 16 and the failure's
                            // message as label.
                            if (code == 402) {
                                state.code = 14;
                            } else if (code == 401) {
                                state.code = 15;
                            } else if (code == 403) {
                                state.code = 16;
                            } else {
                                state.code = 17;
                            }
                            postScreenState(state);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error always posts code 17 with the label
                        // "WebServiceException"; only ResponseIoException and
                        // ResponseFailureException are attached as the cause.
                        state.enabled = false;
                        state.code = 17;
                        state.label = "WebServiceException";
                        if (e instanceof ResponseIoException || e instanceof ResponseFailureException) {
                            state.cause = e;
                        }
                        postScreenState(state);

                    }
                });
    }

    public UserAccount getUserAccount() {
        return appDataGateway.getUserAccount();
    }

    /**
     * Returns without any change while slot 1 is INTERMEDIATE. Otherwise it publishes ViewFlags
     * with enabled true and count 8, marks the slot and loads the account's products; success and
     * non-connection errors both publish count 9.
     */
    public void switchAccount(final UserAccount userAccount) {

        CallStatus status = apiStatusStore.getStatus(1);
        if (status == CallStatus.INTERMEDIATE) {
            return;
        }
        setLoading(true);
        final ViewFlags.ViewFlagsState flags = new ViewFlags.ViewFlagsState();
        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        flags.enabled = true;
        flags.count = 8;
        liveData.setValue(flags);
        apiStatusStore.setStatus(1, CallStatus.INTERMEDIATE);

        // fetchAccountProducts is a Maybe; subscribeWith returns the observer itself, which is
        // added to disposables.
        disposables.add(appDataGateway.fetchAccountProducts(userAccount)
                .observeOn(schedulers.ui())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<Result<Boolean>>() {
                    // An empty Maybe ends here and changes nothing: slot 1 stays INTERMEDIATE and
                    // the in-flight count stays raised.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(Result<Boolean> value) {
                        // The Boolean in the result is not inspected. Success sets inProgress,
                        // posts screen code 12, publishes count 9 and outcome Loaded(true), then
                        // starts the upgrade-eligibility check for the loaded account.
                        setLoading(false);
                        apiStatusStore.setStatus(1, CallStatus.SUCCESS);
                        setInProgress(true);
                        flags.enabled = false;
                        flags.count = 9;
                        state.code = 12;
                        postScreenState(state);
                        liveData.setValue(flags);
                        outcomes.setValue(new Resource<>(new Outcome.Loaded<>(true)));
                        checkUpgradeEligibility();

                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        apiStatusStore.setStatus(1, CallStatus.FAILURE);

                        // A connection error posts a new screen state with the error wrapped in
                        // ResponseFailureException and leaves the published flags at count 8. Any
                        // other error publishes count 9 with enabled false instead.
                        if (isConnectionError(e)) {
                            ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
                            state.cause = new ResponseFailureException(e, null);
                            postScreenState(state);
                        } else {
                            flags.enabled = false;
                            flags.count = 9;
                            liveData.setValue(flags);
                        }

                    }
                }));
    }

    public String getUserName() {
        return appDataGateway.getProfileModel().getProfileUserName();
    }

    public String getSerialNumber() {
        return appDataGateway.getSerialNumber();
    }


    public String getCustomerIdentifier() {
        // A PRE_PAID profile reads getFirstName2 and any other profile type reads getCustomerId;
        // "" is passed to firstNonNull as the fallback.
        return (String) FirstNonNullUtil.firstNonNull(getProfileType() == ProfileType.PRE_PAID ? appDataGateway.getFirstName2()
                : appDataGateway.getCustomerId(), "");
    }

    public void incrementAttempts() {
        apiStatusStore.incrementAttempts();
    }

    /**
     * When liveData already holds a ViewFlags, the same value is set again so observers receive it
     * once more. Otherwise a fresh ViewFlagsState is published and the current account is reloaded
     * through switchAccount. In both cases the profile type is saved afterwards.
     */
    public void retry() {
        if (liveData.getValue() instanceof ViewFlags) {
            ViewFlags.ViewFlagsState state = (ViewFlags.ViewFlagsState) liveData.getValue();
            liveData.setValue(state);
        } else {
            liveData.setValue(new ViewFlags.ViewFlagsState());
            switchAccount(getCurrentAccount());
        }
        saveProfileType();
    }

    /** True until the home flags have been published for the current account. */
    public boolean isRefreshNeeded() {
        return !(liveData.getValue() instanceof ViewFlags);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isPushEnabled() {
        return appDataGateway.isPushEnabled();
    }

    public boolean isSmsEnabled() {
        return appDataGateway.isSmsEnabled();
    }

    public boolean isPrepaid() {
        return appDataGateway.isPrepaid();
    }
    public boolean isNotificationsEnabled() {
        return appDataGateway.isNotificationsEnabled();
    }

    public boolean isBiometricEnabled() {
        return biometricStore.isEnabled();
    }
    public boolean isEmailAlertEnabled() {
        return appDataGateway.isEmailAlertEnabled();
    }

    /**
     * The code argument is stored in state.count, and level in state.level. On success the message
     * is copied into the state; a Result.Success also posts Outcome.Message and screen code 20,
     * and a Result.Failure posts code 21. A thrown error sets only the mapped cause.
     */
    public void checkDeviceStatus(final int level, final String message, final int code) {
        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        state.enabled = true;
        state.level = level;
        state.count = code;
        postScreenState(state);
        appDataGateway.checkDeviceStatus(level, message)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(final Result<Boolean> gatewayResult) {
                        state.enabled = false;
                        state.message = message;
                        if (gatewayResult instanceof Result.Success) {
                            outcomes.setValue(new Resource<>(new Outcome.Message(message)));
                            state.code = 20;
                        } else if (gatewayResult instanceof Result.Failure) {
                            state.code = 21;
                        }
                        postScreenState(state);


                    }

                    @Override
                    public void onError(Throwable e) {
                        state.enabled = false;
                        state.cause = mapError(e);
                        postScreenState(state);
                    }
                });
    }

    public boolean isEligibleForUpgrade() {
        return appDataGateway.isEligibleForUpgrade();
    }

    public boolean isAccountLocked() {
        return appDataGateway.isAccountLocked();
    }

    public boolean isApiActive() {
        return apiStatusStore.isActive();
    }

    /**
     * Registers the disposable and ignores both completion and errors. clearSession, loadSession
     * and enableRememberMe use it without observeOn because nothing in it touches the UI.
     */
    public io.reactivex.rxjava3.core.CompletableObserver createCompletableObserver() {
        return new io.reactivex.rxjava3.core.CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public boolean isTwoFactorEnabled() {
        return appDataGateway.isTwoFactorEnabled();
    }

    public AccountBillingNew getAccountBilling() {
        return appDataGateway.getAccountBilling();
    }

    /**
     * Returns false when a payment status exists and is anything other than FAILURE. Otherwise it
     * returns true unless the account status is INACTIVE. For example, a FAILURE payment status on
     * an INACTIVE account gives false, while no payment status and no account status give true.
     */
    public boolean isPaymentRetryable() {
        CallStatus status = getPaymentStatus();
        if (status != null && getPaymentStatus() != CallStatus.FAILURE) {
            return false;
        }

        return getAccountStatus() == null ||
                getAccountStatus() != AccountStatus.INACTIVE;
    }

    /**
     * Only POST_PAID reads the service email; PRE_PAID, UNKNOWN or a null profile type all read
     * the simple pay account email.
     */
    public String getContactEmail() {
        if (getProfileType() == ProfileType.POST_PAID) {
            return appDataGateway.getProfileModel().getServiceEmail();
        } else {
            return appDataGateway.getProfileModel().getSimplePayAccountEmail();
        }
    }

    public boolean hasSeenOnboarding() {
        return appDataGateway.hasSeenOnboarding();
    }

    /**
     * Returns null when there is no account or the account has no number.
     */
    public String getAccountNumber() {
        if (appDataGateway.getUserAccount() == null || appDataGateway.getUserAccount().getNumber() == null) {
            return null;
        }

        return appDataGateway.getUserAccount().getNumber();
    }

    /**
     * -1 is the identifier value meaning no smart NID; getProducts must return non-null here.
     */
    public boolean hasSmartNid() {
        return getProducts().getSmartNidIdentifier() != -1;
    }

    /**
     * A PRE_PAID profile reads getBillingCycle and any other profile type reads getUserId, with ""
     * passed as the fallback.
     */
    public String getUserIdentifier() {
        return (String) FirstNonNullUtil.firstNonNull(getProfileType() == ProfileType.PRE_PAID ? appDataGateway.getBillingCycle()
                : appDataGateway.getUserId(), "");
    }

    /**
     * A null bill summary status returns false; only FAILURE and NOT_INVOKED return true.
     */
    public boolean isStatusFailedOrNotInvoked() {
        CallStatus status = appDataGateway.getBillSummary();
        if (status == null) {
            return false;
        } else {
            return status == CallStatus.FAILURE || status == CallStatus.NOT_INVOKED;
        }
    }

    public AccountStatus getAccountStatus() {
        if (appDataGateway.getAccountStatus2() == null) {
            return null;
        }
        return appDataGateway.getAccountStatus2();

    }

    public boolean isPending() {
        return apiStatusStore.isPending();
    }

    public LinkedHashMap<String, UserAccount> getAccountsMap() {


        return appDataGateway.getAccountsMap();
    }

    /**
     * phoneNumber must be non-null because toUpperCase is called on it. Any number containing
     * "PPB" in any letter case, such as "ppb123", is treated as PRE_PAID, and anything else as
     * POST_PAID.
     */
    public void loginWithNumber(String phoneNumber) {
        UserAccount account = new UserAccount();
        account.setNumber(phoneNumber);
        account.setProfileType(phoneNumber.toUpperCase().contains("PPB") ? ProfileType.PRE_PAID : ProfileType.POST_PAID);

        // The store is reset before switchAccount reads slot 1.
        apiStatusStore.reset();

        switchAccount(account);
    }

    public LiveData<Resource<ScreenState>> getScreenState() {
        return screenStates;
    }

    public SingleObserver<ValroVoRepositoryImpl.NetworkState> createNetworkObserver() {
        return new SingleObserver<ValroVoRepositoryImpl.NetworkState>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(final ValroVoRepositoryImpl.NetworkState networkState) {
                // Balances the setLoading(true) in checkUpgradeEligibility; slot 2 becomes SUCCESS
                // whatever the network state contains.
                setLoading(false);

                ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
                state.dismissible = false;
                apiStatusStore.setStatus(2, CallStatus.SUCCESS);
                postScreenState(state);

                // locked follows the wifi call's success flag and scheduled follows the groups
                // call's flag; a null wifiInfo or groupsInfo leaves that setting as ToggleSettings
                // creates it, while enabled is always set to true.
                ToggleSettings settings = new ToggleSettings();

                WifiInfoModel wifiInfo = networkState.wifiInfo;
                if (wifiInfo != null) {
                    settings.setLocked(wifiInfo.isAPISuccess());
                }

                GroupsInfo groupsInfo = networkState.groupsInfo;
                if (groupsInfo != null) {
                    settings.setScheduled(groupsInfo.isAPISuccess);
                }

                HomeEvent.NavigateEvent event = new HomeEvent.NavigateEvent();
                settings.setEnabled(true);
                event.destination = settings;
                postHomeEvent(event);
            }

            @Override
            public void onError(Throwable e) {
                setLoading(false);
                apiStatusStore.setStatus(2, CallStatus.FAILURE);

                ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();

                // A connection error only posts a screen state with the wrapped cause. Any other
                // error still navigates, sending a NavigateEvent with no destination, together
                // with a non-dismissible state.
                if (isConnectionError(e)) {
                    state.cause = new ResponseFailureException(e, null);
                } else {
                    HomeEvent.NavigateEvent event = new HomeEvent.NavigateEvent();
                    postHomeEvent(event);
                    state.dismissible = false;
                }

                postScreenState(state);
            }
        };
    }

    public CallStatus getBillingStatus() {
        return apiStatusStore.getStatus(3);
    }

    /**
     * The call runs only while slot 3 is none of INTERMEDIATE, SUCCESS or FAILURE, for example
     * while it is NOT_INVOKED or null. Once a call has finished either way it does not run again
     * until setBillingStatus or updateAppointmentMessageApiStatus writes another status.
     */
    public void submitPasswordChange(final String orderStatus, final String orderCreatedDate, final String comments) {
        CallStatus status = apiStatusStore.getStatus(3);

        if (status == CallStatus.INTERMEDIATE || status == CallStatus.SUCCESS || status == CallStatus.FAILURE) {
            return;
        }

        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        setLoading(true);
        postScreenState(state);

        apiStatusStore.setStatus(3, CallStatus.INTERMEDIATE);

        appDataGateway.submitPasswordChange(orderStatus, orderCreatedDate, comments)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onSuccess(final Result<Boolean> booleanResult) {
                        setLoading(false);
                        // Slot 3 becomes SUCCESS even when the result is a Result.Failure; only a
                        // thrown error records FAILURE.
                        apiStatusStore.setStatus(3, CallStatus.SUCCESS);
                        if (booleanResult instanceof Result.Success) {

                            outcomes.setValue(new Resource<>(new Outcome.Success<>(true)));
                        } else {

                            outcomes.setValue(new Resource<>(new Outcome.Success<>(false)));
                            // Every non-Success result is assumed to be a Result.Failure; its
                            // message goes into state.message alongside outcome Success(false).
                            final Result.Failure failure = (Result.Failure) booleanResult;
                            state.message = failure.error.getMessage();
                        }
                        postScreenState(state);


                    }

                    @Override
                    public void onError(Throwable e) {
                        outcomes.setValue(new Resource<>(new Outcome.Success<>(false)));
                        setLoading(false);
                        apiStatusStore.setStatus(3, CallStatus.FAILURE);

                        // Only errors accepted by isHandledError are attached as the cause; the
                        // outcome is Success(false) in every error case.
                        if (isHandledError(e)) {
                            state.cause = e;
                        }
                        postScreenState(state);
                    }
                });
    }

    /**
     * Posts code 6 with enabled true, then code 7 with the repository's Result as entries on
     * success. An error posts a new state holding only the cause, so code 6 and enabled from the
     * first state are not carried over.
     */
    public void signOut(final String token) {
        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        state.code = 6;
        state.enabled = true;
        postScreenState(state);
        final SingleObserver<Result<String>> observer = new SingleObserver<Result<String>>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<String> resultResult) {
                // The biometric store logs the sign-out success event only when it is present.
                if (biometricStore != null) {
                    biometricStore.logEvent("mysettings_signout_success");
                }
                state.enabled = false;
                state.code = 7;
                state.entries = resultResult;
                postScreenState(state);


            }

            @Override
            public void onError(Throwable e) {
                final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
                state.cause = e;
                postScreenState(state);

            }
        };

        authRepository.signOut(token)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(observer);
    }


    /**
     * Subscribes to the gateway's session manager Completable on the io scheduler; its outcome is
     * ignored.
     */
    public void clearSession() {
        appDataGateway.getSessionManager()
                .subscribeOn(schedulers.io())
                .subscribe(createCompletableObserver());
    }

    public BillData getBillData() {
        return appDataGateway.getBillData3();
    }

    public void saveProfileType() {
        lastProfileType = getProfileType();
    }

    public Billing buildBilling() {
        final Billing billing = new Billing();
        AccountBillingNew abn = appDataGateway.getAccountBilling();
        // getAccountBilling must return non-null because it is dereferenced here without a check.
        billing.amount = abn.getAmount();
        billing.nextPayment = abn.getDueDate();
        billing.isAutoPay = abn.isAutoPayEnabled();
        // A null profile type becomes ProfileType.UNKNOWN, and a null account status becomes
        // AccountStatus.UNKNOWN.
        billing.profileType = appDataGateway.getProfileType3() != null ? appDataGateway.getProfileType3() : ProfileType.UNKNOWN;
        billing.mAccountStatus = getAccountStatus() != null ? getAccountStatus() : AccountStatus.UNKNOWN;
        billing.isAccountOnGracePeriod = this.isSmsEnabled();
        billing.prepaidFailedPaymentDate = this.getSessionToken();
        return billing;
    }

    /**
     * Starts valroVoRepository.rebootModem on the io scheduler and ignores its outcome.
     */
    public void loadSession() {

        valroVoRepository.rebootModem()
                .subscribeOn(schedulers.io())
                .subscribe(createCompletableObserver());
    }

    public String getWebmailSignatureUrl() {

        // Four gateway values are appended as query values in a fixed order; a null value appears
        // as the text "null", because string concatenation turns null into that text.
        return "https://webmail.provider.example/v1/sig/?FirstName=" + appDataGateway.getPaymentMethod()
                + "&LastName=" + appDataGateway.getEcShopUrl() + "&AccountNumber=" + appDataGateway.getDisplayName()
                + "&ZipCode=" + appDataGateway.getPhoneNumber();
    }

    /**
     * Writes remember-me as true on the io scheduler and ignores the outcome.
     */
    public void enableRememberMe() {
        appDataGateway.updateRememberMe(true).subscribeOn(schedulers.io()).subscribe(createCompletableObserver());
    }

    public LiveData<Resource<Outcome>> getOutcomes() {
        return outcomes;
    }

    public void postEvent(HomeEvent event) {
        if (event instanceof HomeEvent.PayloadEvent) {
            // The payload of a PayloadEvent is kept as lastOutage before the event is forwarded;
            // other event types are forwarded without being stored.
            lastOutage = ((HomeEvent.PayloadEvent) event).getPayload();
        }
        postHomeEvent(event);
    }


    public UserAccount getCurrentAccount() {
        return appDataGateway.getUserAccount();
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Posts enabled true, then one outcome per call. Success posts Empty(PairHolder(true,
     * encrypted user name)) and screen code 18. A Result.Failure posts Empty(PairHolder(false,
     * "")) with its message and code 19. A thrown error posts the same false pair with the error
     * as cause.
     */
    public void fetchEcShopToken() {
        final ScreenState.ScreenStateData state = new ScreenState.ScreenStateData();
        state.enabled = true;
        postScreenState(state);
        appDataGateway.fetchEcShopToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<EcShopTokenResponseDto>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<EcShopTokenResponseDto> dtoResult) {
                        state.enabled = false;

                        if (dtoResult instanceof Result.Success) {
                            // The value returned as the token is the DTO's encrypted user name.
                            String ecShopToken = ((Result.Success<EcShopTokenResponseDto>) dtoResult).value.getEncryptedUsername();
                            outcomes.setValue(new Resource<>(new Outcome.Empty<>(new PairHolder<>(true, ecShopToken))));
                            state.code = 18;

                        } else {
                            outcomes.setValue(new Resource<>(new Outcome.Empty<>(new PairHolder<>(false, ""))));
                            state.message = ((Result.Failure) dtoResult).error.getMessage();
                            state.code = 19;
                        }

                        postScreenState(state);

                    }

                    @Override
                    public void onError(Throwable e) {
                        outcomes.setValue(new Resource<>(new Outcome.Empty<>(new PairHolder<>(false, ""))));
                        state.enabled = false;
                        state.cause = e;
                        postScreenState(state);
                    }
                });
    }

    public void resetCache(String userId) {
        valroVoRepository.resetCache(userId);
    }

    public String getFirstName() {
        return appDataGateway.getProfileModel().getProfileFirstName();
    }

    /**
     * Writes slot 3; NOT_INVOKED or null lets submitPasswordChange and
     * shouldFetchAppointmentMessages allow a new fetch.
     */
    public void setBillingStatus(final CallStatus callStatus) {
        apiStatusStore.setStatus(3, callStatus);
    }

    public int getInFlightCount() {
        return apiStatusStore.getInFlightCount();
    }

    /**
     * Each true must be matched by a false, otherwise getInFlightCount stays raised; every network
     * callback here starts with setLoading(false).
     */
    public void setLoading(final boolean isLoading) {
        apiStatusStore.adjustInFlight(isLoading);
    }

    public HomeAlertDataModelNew getHomeAlerts() {
        return appDataGateway.getHomeAlerts();
    }

    public void setActive(final boolean active) {
        apiStatusStore.setActive(active);
    }

    public InternetSupport getInternetSupport() {
        final InternetSupport internetSupport = new InternetSupport();
        final List<InternetProduct> products = getProducts().getInternetProducts();
        // getInternetProducts must return non-null. Every owned product overwrites the fields, so
        // when two products are owned the second one's speed and upgrade flags are the ones
        // reported.
        for (final InternetProduct product : products) {
            if (product.isOwned()) {
                internetSupport.internetLayoutVisibility = true;
                internetSupport.internetSpeed = product.getDownloadSpeedForUi();
                internetSupport.upGradeAvailable = product.isSpeedUpgradeAvailable();
                internetSupport.speedQuailify = product.getQualifySpeedForUi();
                internetSupport.isC2eAccount = this.isNotificationsEnabled();
            }
        }
        return internetSupport;
    }

    public int getRetryCount() {
        return appDataGateway.getRetryCount();
    }

    public void postHomeEvent(HomeEvent event) {
        // setValue delivers the event synchronously; the ClearEvent goes through postValue and
        // arrives on a later pass of the main thread, so an observer that subscribes afterwards
        // sees ClearEvent instead of the old one-shot event.
        homeEvents.setValue(event);
        // Navigation and retry events are one-shot; follow them with a clear event
        if (event instanceof HomeEvent.NavigateEvent || event instanceof HomeEvent.RetryEvent) {
            homeEvents.postValue(new HomeEvent.ClearEvent());
        }
    }

    public int getAttemptCount() {
        return apiStatusStore.getAttemptCount();
    }

    public void setPending(boolean pending) {
        apiStatusStore.setPending(pending);
    }



    /**
     * The activity's first load: the flags are reset and the current account loaded, unless flags
     * are already published (see retry).
     */
    public void loadInitialData() {
        retry();
    }

    /**
     * The Brightspeed brand: accounts whose company owner id is 4, as in enrolment.
     */
    public boolean isNetworkConnected() {
        // Returns false when there is no current account.
        UserAccount account = getCurrentAccount();
        return account != null && account.getCompanyOwnerId() == 4;
    }

    /**
     * Ready once an account's products have loaded (switchAccount sets inProgress).
     */
    public boolean isReady() {
        return isInProgress();
    }

    /**
     * A rebuilt activity whose session holds no account starts over from pre-login.
     */
    public boolean shouldRestartOnRecreate() {
        return getCurrentAccount() == null;
    }

    /**
     * A downloaded in-app update is kept as the store's pending flag until the host finishes.
     */
    public void setInAppUpdateFlag(boolean downloaded) {
        setPending(downloaded);
    }

    /**
     * isSessionActive and shouldFinishHost both read the store's pending flag, the same one
     * setInAppUpdateFlag and setPending write.
     */
    public boolean isSessionActive() {
        return isPending();
    }

    public boolean shouldFinishHost() {
        return isPending();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * After this, getErrorMessage returns null until addAccount records another failure.
     */
    public void clearPendingDialog() {
        errorMessage = null;
    }

    /**
     * Ends the session; the action (sign-out, session expiry, username update) comes back as the
     * result that opens pre-login.
     */
    public void triggerAction(String action) {
        // The action string is passed as the argument to authRepository.signOut; the result comes
        // back as screen code 7 with the result in entries.
        signOut(action);
    }

    /**
     * Goes through loginWithNumber, so the "PPB" rule decides the profile type and the status
     * store is reset first.
     */
    public void selectAccountByNumber(String accountNumber) {
        loginWithNumber(accountNumber);
    }

    public LiveData<ViewFlags> getViewFlags() {
        return getLiveData();
    }

    public List<BannerItem> getBanners() {
        return getNetworkInfoList();
    }

    /**
     * Sets the store's active flag, which isApiActive reads.
     */
    public void onNavigationReady() {
        setActive(true);
    }

    public void onTabReselected() {
        saveProfileType();
    }


    /**
     * Rescheduling opens the web page signed with the encrypted user name; the outcome comes
     * through getChangeDueDateResponse.
     */
    public void requestChangeDueDate() {
        fetchEcShopToken();
    }

    public LiveData<Resource<Outcome>> getChangeDueDateResponse() {
        return outcomes;
    }

    /**
     * The order's appointment messages; slot 3 of the status store tracks the call.
     */
    public void fetchAppointmentMessages(String orderStatus, String orderCreatedDate, String comments) {
        submitPasswordChange(orderStatus, orderCreatedDate, comments);
    }

    public void fetchAppointmentMessages() {
        // Does nothing when the gateway has no BeltaRo product; otherwise it sends that product's
        // order status and date with empty comments.
        refreshBeltaRoOrder();
    }

    public CallStatus getAppointmentMessageApiStatus() {
        return getBillingStatus();
    }

    public void updateAppointmentMessageApiStatus(CallStatus status) {
        setBillingStatus(status);
    }


    /**
     * The outage the service monitor reported last is still unresolved.
     */
    public boolean hasActiveOutage() {
        // Both outage checks return false until postEvent has stored a PayloadEvent payload.
        return lastOutage != null && !lastOutage.isResolved();
    }

    /**
     * The last outage check reached the modem.
     */
    public boolean isModemOnline() {
        return lastOutage != null && lastOutage.isSuccess();
    }

    /**
     * A failed payment not yet made good: the account keeps service in its grace period.
     */
    public boolean isInGracePeriod() {
        UserAccount account = getCurrentAccount();
        // An account's failed payment date must be non-null, since isEmpty is called on it; an
        // empty date means the account is not in grace.
        return account != null && !account.getFailedPaymentDate().isEmpty();
    }

    public boolean isPrepaidGracePeriod() {
        return isPrepaid() && isInGracePeriod();
    }

    /**
     * Converted (C2E) accounts, whose vacation and restore run in the app.
     */
    public boolean isBlueMarbleAccount() {
        UserAccount account = getCurrentAccount();
        return account != null && account.isC2EAccount();
    }

    public boolean isBlueMarbleVacation() {
        // VACATION_SUSPENDED counts here only for accounts whose isC2EAccount is true.
        return isBlueMarbleAccount() && getAccountStatus() == AccountStatus.VACATION_SUSPENDED;
    }


    /**
     * The reply to a next-best-action offer (kind 1 the modem, 2 the credit) from the home screen
     * (level 1) or my services; the result comes back as screen state 20 or 21.
     */
    public void sendOfferResponse(int offerKind, String response, int level) {
        // offerKind is passed as checkDeviceStatus's code and stored in state.count. For example,
        // sendOfferResponse(1, "yes", 1) posts level 1 and count 1, then message "yes" with code
        // 20 when the gateway returns Result.Success.
        checkDeviceStatus(level, response, offerKind);
    }

    public String getBillingZipCode() {
        return appDataGateway.getZipCode();
    }

    /**
     * The count of the flags last published for the account load, or -2 before any.
     */
    public int getAccountStateValue() {
        // addAccount publishes counts 2 and then 3, and switchAccount publishes 8 and then 9.
        // After a successful account add and product load this therefore reads 9.
        return liveData.getValue() instanceof ViewFlags.ViewFlagsState
                ? ((ViewFlags.ViewFlagsState) liveData.getValue()).count : -2;
    }

    public int getLastPromptState() {
        // Returns the same value as getAccountStateValue.
        return getAccountStateValue();
    }

    /**
     * The biometric prompt is offered once per session of the main screen.
     */
    public boolean isBiometricPromptShown() {
        return biometricPromptShown;
    }

    public void setBiometricPromptShown(boolean shown) {
        biometricPromptShown = shown;
    }


    /**
     * Appointment messages belong to an early-life order.
     */
    public boolean isAppointmentMessagesEnabled() {
        // This is the same product check that refreshBeltaRoOrder relies on before sending.
        return appDataGateway.getBeltaRoProduct2() != null;
    }

    /**
     * Slot 3 lets the messages be fetched once until its status is reset.
     */
    public boolean shouldFetchAppointmentMessages() {
        // Unlike submitPasswordChange, which runs for any status other than INTERMEDIATE, SUCCESS
        // or FAILURE, this returns true only for null or NOT_INVOKED.
        CallStatus status = getAppointmentMessageApiStatus();
        return status == null || status == CallStatus.NOT_INVOKED;
    }


    // Names the settings, billing, services and support screens read the session by.

    public UserAccount getAccountInfo() {
        return getUserAccount();
    }

    public UserAccount getSelectedAccount() {
        return getUserAccount();
    }

    public UserAccount getCurrentProfile() {
        return getUserAccount();
    }

    public String getEmail() {
        return getContactEmail();
    }

    public String getEmailAddress() {
        return getContactEmail();
    }

    /**
     * Unlike getEmail and getEmailAddress, this reads the service email whatever the profile type.
     */
    public String getServiceInfoEmail() {
        return appDataGateway.getProfileModel().getServiceEmail();
    }

    public String getNickName() {
        return getAccountNickname();
    }

    public String getWtn() {
        // Returns "" when there is no account.
        UserAccount account = getUserAccount();
        return account == null ? "" : account.getWtn();
    }

    public String getFailedPaymentDate() {
        // Returns "" when there is no account; otherwise the account's value is returned
        // unchanged.
        UserAccount account = getUserAccount();
        return account == null ? "" : account.getFailedPaymentDate();
    }

    public HomeAlertDataModelNew getHomeAlertData() {
        return getHomeAlerts();
    }

    public MyServiceModel getServiceModel() {
        return getMyServiceModel();
    }

    public ProductOrder getProductOrder(String orderId) {
        // Returns null for an unknown id, whereas getOrderStatus returns 4 for the same case.
        return appDataGateway.getProductOrders().get(orderId);
    }

    public boolean isBlueMarble() {
        return isBlueMarbleAccount();
    }

    public boolean isVacationSuspendSupported() {
        // Only the VACATION_SUSPEND_ELIGIBLE status enables suspend; a null status returns false.
        return getAccountStatus() == AccountStatus.VACATION_SUSPEND_ELIGIBLE;
    }

    public boolean isVacationRestoreSupported() {
        return getAccountStatus() == AccountStatus.VACATION_SUSPENDED;
    }

    public LiveData<HomeEvent> getHomeEvent() {
        return getHomeEvents();
    }

    /**
     * The web pages that need the signed-in user (vacation restore, shop, due date) open with the
     * encrypted user name; the outcome (Outcome.Empty with the flag and the name) comes through
     * getOutcomes under each of the names below.
     */
    public void fetchEncryptedUsername() {
        fetchEcShopToken();
    }

    public void restoreVacation() {
        fetchEcShopToken();
    }

    public void navigateToRestoreService() {
        fetchEcShopToken();
    }

    public LiveData<Resource<Outcome>> getResultEvent() {
        // getResultEvent and each of the getters that follow return the shared outcomes object, so
        // all of their observers receive the same stream.
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getMoveOutcome() {
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getEncryptedUsernameResponse() {
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getEncryptedUsernameState() {
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getDueDateResult() {
        return outcomes;
    }

    public void setAppointmentMessageApiStatus(CallStatus status) {
        // Same write as setBillingStatus and updateAppointmentMessageApiStatus.
        setBillingStatus(status);
    }

    public void postModemDecision(int offerKind, String response, int level) {
        // Delegates through sendOfferResponse to checkDeviceStatus.
        sendOfferResponse(offerKind, response, level);
    }

    /**
     * Loads the current account's products again.
     */
    public void refreshData() {
        // Returns without loading while slot 1 is INTERMEDIATE, because switchAccount does nothing
        // in that case.
        switchAccount(getCurrentAccount());
    }

    public void reloadHome() {
        refreshData();
    }

    public void requestHomeData() {
        refreshData();
    }


    public AccountBillingNew getBillingInfo() {
        return getAccountBilling();
    }

    public LiveData<Resource<Outcome>> getAccountLiveData() {
        // The same shared outcomes object as all the other outcome getters.
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getStatusLiveData() {
        return outcomes;
    }

    public LiveData<Resource<Outcome>> getServiceStateLiveData() {
        return outcomes;
    }


    public UserAccount getAccountDetails() {
        return getUserAccount();
    }

    /**
     * The speed-upgrade shop opens signed in; the outcome comes through getResultEvent.
     */
    public void requestSpeedUpgrade() {
        // The result arrives as the Outcome.Empty pair posted by fetchEcShopToken.
        fetchEcShopToken();
    }


    /**
     * A converted account's vacation restore, started from the support alerts.
     */
    public void startBelreNia() {
        // Goes through restoreVacation to fetchEcShopToken.
        restoreVacation();
    }

}
