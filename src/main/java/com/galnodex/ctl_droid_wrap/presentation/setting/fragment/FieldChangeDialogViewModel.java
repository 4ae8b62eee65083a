/*
 * View model for the email-change dialog. Each update method posts a loading state, runs a
 * repository call on the io scheduler and observes it on the main thread with a fresh subscriber
 * from createSubscriber. That subscriber posts a state with loading set to false. On a successful
 * result it then posts a SaveStateSuccess of type 2 on the inherited liveData; on a failure result
 * it posts a second state carrying the error message and statusCode 1. successEvent, set by some
 * update methods before they subscribe, is saved through eventTracker on success.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.base.BaseViewModel;
import app.util.Result;
import app.util.TextBuilder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import io.reactivex.rxjava3.core.SingleObserver;
import common.Resource;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.SchedulerProvider;
import profile.ProfileRepository;
import app.account.AccountRepository;
import biometric.BiometricStore;

public class FieldChangeDialogViewModel extends BaseViewModel {
    private final SchedulerProvider schedulerProvider;
    private final MutableLiveData<Resource<FieldChangeState>> resultLiveData = new MutableLiveData<>();
    private final ProfileRepository accountRepository;
    private final AccountRepository emailRepository;
    /**
     * When not null, receives successEvent after each successful result.
     */
    private final BiometricStore eventTracker;

    /**
     * Keeps the last value set; updateEmailWithVerification, updateServiceInfoEmail and
     * sendEmailVerification do not set it, so they reuse whatever an earlier call left or its
     * initial value.
     */
    private String successEvent = "";

    public FieldChangeDialogViewModel(SchedulerProvider schedulerProvider, ProfileRepository accountRepository, AccountRepository emailRepository, BiometricStore eventTracker) {
        this.schedulerProvider = schedulerProvider;
        this.accountRepository = accountRepository;
        this.emailRepository = emailRepository;
        this.eventTracker = eventTracker;
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(this.getClass().getSimpleName());
    }

    /**
     * Post-paid accounts use the profile's service email; every other profile type uses the
     * SimplePay account email.
     */
    public String getPrimaryEmail() {
        return accountRepository.getAccount().getProfileType() == ProfileType.POST_PAID ? accountRepository.getProfile().getServiceEmail() : accountRepository.getProfile().getSimplePayAccountEmail();
    }

    /**
     * Each call builds a new observer, so each request reports on its own; its Disposable is added
     * to disposables in onSubscribe.
     */
    public SingleObserver<Result<Boolean>> createSubscriber() {
        return new SingleObserver<Result<Boolean>>() {
            @Override
            public void onSuccess(Result<Boolean> result) {
                FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
                state.loading = false;
                postState(state);
                SaveState.SaveStateSuccess successState = new SaveState.SaveStateSuccess();
                // For a failure the same state object is posted twice, first with loading false
                // only and then with message and statusCode 1; the fragment looks for "Invalid
                // Email" in that message.
                if (result instanceof Result.Success) {
                    if (eventTracker != null) {
                        eventTracker.save(successEvent);
                    }
                    successState.type = 2;
                    postResult(successState);
                } else {
                    state.message = ((Result.Failure<Boolean>) result).error.getMessage();
                    state.statusCode = 1;
                    postState(state);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // Errors thrown by the stream arrive here; the cause is attached only when
            // isHandledError accepts it, otherwise the fragment sees just loading set to false.
            @Override
            public void onError(Throwable errorObj) {
                FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
                state.loading = false;
                if (isHandledError(errorObj)) {
                    state.cause = errorObj;
                }
                postState(state);
            }
        };
    }

    /**
     * getViewState and getSaveResult return the same LiveData, so observers of either see
     * identical states.
     */
    public MutableLiveData<Resource<FieldChangeState>> getViewState() {
        return resultLiveData;
    }

    public MutableLiveData<Resource<FieldChangeState>> getSaveResult() {
        return resultLiveData;
    }

    public LiveData<Object> getUiState() {
        return getLiveData();
    }

    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * runs, LiveData delivers only the latest. A null state is dropped.
     */
    private void postState(FieldChangeState state) {
        if (state != null) {
            resultLiveData.postValue(new Resource<FieldChangeState>(state));
        }
    }

    public void postResult(SaveState result) {
        if (result != null) {
            liveData.postValue(result);
        }
    }

    /**
     * Billing updates go through emailRepository, while profile, password and verification calls
     * go through accountRepository.
     */
    public void updateBillingEmail(String newEmail) {
        successEvent = "mysettings_ba_email_update_success";
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);
        emailRepository.updateEmail(newEmail).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }

    public void updateEmailWithVerification(boolean resend, String newEmail) {
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);

        accountRepository.updateEmailWithVerification(resend, newEmail).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }

    public void updateServiceInfoEmail(String email) {
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);
        emailRepository.updateNickName(email).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }

    /**
     * Uses the same loading and subscriber flow as the email updates, with its own success event
     * name.
     */
    public void changePassword(String oldPassword, String newPassword) {
        successEvent = "change_password_success";
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);
        accountRepository.changePassword(oldPassword, newPassword).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }

    public void updateProfileEmail(String email) {
        successEvent = "mysettings_ba_email_update_success";
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);
        accountRepository.updateProfileEmail(email).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }

    public void sendEmailVerification(String email) {
        FieldChangeState.FieldChangeSuccessState state = new FieldChangeState.FieldChangeSuccessState();
        state.loading = true;
        postState(state);

        accountRepository.sendEmailVerification(email).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(createSubscriber());
    }
}
