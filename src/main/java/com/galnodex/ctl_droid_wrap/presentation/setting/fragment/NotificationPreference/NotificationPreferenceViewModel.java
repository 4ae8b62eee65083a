/*
 * Drives the notification settings screen: it loads prepaid notification options and saves
 * postpaid or prepaid changes through the account repository, then reports back over two LiveData
 * streams. Screen states (NotificationState.Content with a status code) go to the inherited
 * liveData, while one-off events (loading on or off, error messages, thrown errors) go to
 * eventsLiveData wrapped in Resource. Each repository call runs on the background scheduler and
 * delivers on the main scheduler, and its subscription is kept in the inherited disposables.
 * initialize is the entry point: it posts the initial state and, for prepaid profiles, starts the
 * load.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.api.CallStatus;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.responses.UpdateNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePrepaidNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import data.account.AccountRepository;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import biometric.BiometricStore;

public class NotificationPreferenceViewModel extends BaseViewModel<NotificationState> {


    private final SchedulerProvider schedulerProvider;
    private final AccountRepository repository;
    private final BiometricStore analytics;
    public boolean orderSubscriptionSaving = false;
    public boolean paymentFailureSaving = false;
    public boolean repairSubscriptionSaving = false;
    public boolean prepaidSaving = false;

    /**
     * One-off events for the screen, each wrapped in a new Resource by publishEvent; null events
     * are never posted.
     */
    private final MutableLiveData<Resource<NotificationEvent>> eventsLiveData = new MutableLiveData<>();

    /**
     * Tracks the prepaid load: NOT_INVOKED or FAILURE allow a new load, while INTERMEDIATE and
     * SUCCESS block it.
     */
    private CallStatus loadState = CallStatus.NOT_INVOKED;


    public NotificationPreferenceViewModel(SchedulerProvider schedulerProvider, AccountRepository repository, BiometricStore analytics) {
        super();
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.analytics = analytics;
    }
    @Override
    public TextBuilder createState() {
        // Assigns the inherited uiState as well as returning it, so initialize can call withText
        // on it.
        return uiState = new TextBuilder(getClass().getSimpleName());
    }

    public AccountNotifications getAccountNotifications() {
        return repository.getAccountNotifications();
    }

    public String getAccountId() {
        return repository.getBaid();
    }

    public LiveData<Resource<NotificationEvent>> getNotificationEvents() {
        return eventsLiveData;
    }

    public BillData getBillData() {
        return repository.getBillData();
    }
    public BillingType getBillingType() {
        return repository.getBillingType();
    }

    /**
     * Sends a loading event, fetches prepaid notifications, then sends the same event again with
     * loading cleared before handling the result. For a successful fetch the screen sees loading
     * true, loading false, then a Content state with status 3.
     */
    public void loadAccountNotifications() {
        NotificationEvent.Builder loadingEvent;

        // a load that is running or has already succeeded is not started again
        if (loadState == CallStatus.INTERMEDIATE) return;
        if (loadState == CallStatus.SUCCESS) return;

        loadingEvent = new NotificationEvent.Builder();
        loadingEvent.loading = true;
        publishEvent(loadingEvent);

        // Set before subscribing, so a second call that arrives while the fetch runs returns at
        // the first guard.
        loadState = CallStatus.INTERMEDIATE;
        repository.fetchPrepaidNotifications()
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.main())
                .subscribe(new SingleObserver<Result<AccountNotifications>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<AccountNotifications> result) {
                        // Any delivered Result, including Result.Failure, counts as SUCCESS here,
                        // so only an onError lets a later call fetch again.
                        loadState = CallStatus.SUCCESS;
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        handleAccountResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // FAILURE passes both guards, so the next loadAccountNotifications call
                        // sends a new request.
                        loadState = CallStatus.FAILURE;
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        notifyError(throwable);
                    }
                });
    }

    public PaperLessBilling getPaperLessBilling() {
        return repository.getPaperLessBilling();
    }

    public Profile getProfile() {
        return repository.getProfile();
    }

    public ProfileType getProfileType() {
        return repository.getProfileType();
    }

    /**
     * Logs "init" on the uiState, then stops if the current state is already the initial Content
     * (status 1), so a repeated call neither reposts nor reloads. For a null value or any other
     * status, a fresh status 1 Content is posted, and prepaid profiles also start the load, which
     * itself returns early if a load is running or has succeeded.
     */
    public void initialize() {

        uiState.withText("init");
        // getValue only reflects values already delivered; postValue sets the value later on the
        // main thread, so a post made just before may not be seen here yet.
        if (liveData.getValue() != null && liveData.getValue() instanceof NotificationState.Content) {
            NotificationState.Content state = (NotificationState.Content) liveData.getValue();
            if (state.status == 1) return;
        }
        NotificationState.Content state = new NotificationState.Content();
        postState(state);
        if(getProfileType()==ProfileType.PRE_PAID) {

            loadAccountNotifications();
        }
    }


    /**
     * Reads the autopay flag from the repository's bill data on each call.
     */
    public boolean isAutoPay2() {
        return getBillData().isAutoPay();
    }


    /**
     * Postpaid profiles always report false; every other profile type reads the flag from the
     * stored account notifications. The two methods below follow the same rule.
     */
    public boolean isOrderSubscriptionEmail(){
        if (getProfileType()==ProfileType.POST_PAID){
            return false;
        }
        else{
            return getAccountNotifications().getOrderSubscription().isEmail();
        }
    }

    public boolean isPaymentFailureEmail(){
        if (getProfileType()==ProfileType.POST_PAID){
            return false;
        }
        else{
            return getAccountNotifications().getPaymentFailureOption().isEmail();
        }
    }
    public boolean isRepairSubscriptionEmail(){
        if (getProfileType()==ProfileType.POST_PAID){
            return false;
        }
        else{
            return getAccountNotifications().getRepairSubscription().isEmail();
        }
    }

    /**
     * On success only status 3 is posted; the state carries no notification data.
     */
    private void handleAccountResult(Result<AccountNotifications> result) {
        NotificationState.Content state = new NotificationState.Content();
        NotificationEvent.Builder event = new NotificationEvent.Builder();
        // Any Result that is not Result.Success is cast to Result.Failure, and its error message
        // goes out as an event with kind 1.
        if (result instanceof Result.Success) {
            state.status = 3;
            postState(state);
        } else {
            event.errorMessage = ((Result.Failure<AccountNotifications>) result).error.getErrorMessage();
            event.kind = 1;
            publishEvent(event);
        }
    }

    /**
     * Handles a postpaid save: success logs an analytics event when analytics is set and posts
     * Content with status 2 and the server message, while a failure result becomes a kind 1 error
     * event.
     */
    private void handleUpdateResult(Result<UpdateNotificationPreferenceResponse> result) {
        NotificationState.Content state = new NotificationState.Content();
        NotificationEvent.Builder event = new NotificationEvent.Builder();
        if (result instanceof Result.Success) {

            if (analytics != null) {
                analytics.logEvent("mysettings_notification_update_success");
            }
            state.message = ((Result.Success<UpdateNotificationPreferenceResponse>) result).value.getMessage();
            state.status = 2;
            postState(state);
        } else {
            event.errorMessage = ((Result.Failure<UpdateNotificationPreferenceResponse>) result).error.getErrorMessage();
            event.kind = 1;
            publishEvent(event);
        }


    }
    /**
     * Works like handleUpdateResult but for a prepaid save, posting status 4 instead of 2.
     */
    private void handlePrepaidResult(Result<UpdateNotificationPreferenceResponse> result) {
        NotificationState.Content state = new NotificationState.Content();
        NotificationEvent.Builder event = new NotificationEvent.Builder();
        if (result instanceof Result.Success) {
            if (analytics != null) {
                analytics.logEvent("mysettings_notification_update_success");
            }
            state.message = ((Result.Success<UpdateNotificationPreferenceResponse>) result).value.getMessage();
            state.status = 4;
            postState(state);
        } else {
            event.errorMessage = ((Result.Failure<UpdateNotificationPreferenceResponse>) result).error.getErrorMessage();
            event.kind = 1;
            publishEvent(event);
        }


    }

    /**
     * Saves postpaid preferences. Unlike the prepaid load it has no in-flight guard, so each call
     * sends its own request and its own loading events.
     */
    public void saveAccountNotifications(AccountNotifications newNotifications) {

        NotificationEvent.Builder loadingEvent = new NotificationEvent.Builder();
        loadingEvent.loading = true;
        publishEvent(loadingEvent);

        repository.updatePostpaidNotifications(newNotifications)
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.main())
                .subscribe(new SingleObserver<Result<UpdateNotificationPreferenceResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<UpdateNotificationPreferenceResponse> result) {
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        handleUpdateResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        notifyError(e);
                    }
                });
    }


    /**
     * Saves prepaid preferences with the same event order as saveAccountNotifications, ending in
     * status 4 on success.
     */
    public void savePrepaidNotification(UpdatePrepaidNotificationRequest prepaidNotification) {

        NotificationEvent.Builder loadingEvent = new NotificationEvent.Builder();
        loadingEvent.loading = true;
        publishEvent(loadingEvent);

        repository.updatePrepaidNotifications(prepaidNotification)
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.main())
                .subscribe(new SingleObserver<Result<UpdateNotificationPreferenceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<UpdateNotificationPreferenceResponse> result) {
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        handlePrepaidResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingEvent.loading = false;
                        publishEvent(loadingEvent);
                        notifyError(e);
                    }
                });
    }

    /**
     * Thrown errors become an event with only cause set, so loading is false and kind stays 0,
     * unlike Result failures, which carry kind 1 and a message.
     */
    private void notifyError(Throwable e) {
        NotificationEvent.Builder event = new NotificationEvent.Builder();
        event.cause = e;
        publishEvent(event);
    }

    private void publishEvent(NotificationEvent event) {
        if (event != null) {
            // postValue can be called from any thread; several values posted before the main
            // thread runs may be merged, so observers see only the last.
            eventsLiveData.postValue(new Resource<>(event));
        }
    }

    private void postState(NotificationState state) {
        if (state != null) {
            // Screen states use the same posting path as events; null states are dropped.
            liveData.postValue(state);
        }
    }




}
