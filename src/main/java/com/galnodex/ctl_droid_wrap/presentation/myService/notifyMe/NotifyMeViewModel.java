/*
 * Holds the state and unit-type lists, exposes profile values for the form, and submits its
 * request. submitRequest posts a loading Progress, sends the request on the io scheduler and
 * observes on the ui scheduler. On error it posts a stop-loading state, then a Progress carrying
 * the cause. On a result it posts stop-loading, then a status of 2 for Result.Success or 1 with
 * the failure message. Every state goes out through one MutableLiveData wrapped in Resource, which
 * the fragment observes.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import common.Resource;
import items.SelectItem;
import app.profile.AccountInfoProvider;
import scheduler.SchedulerProvider;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.myServiceRequest.NotifyMeRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import io.reactivex.rxjava3.disposables.Disposable;

public class NotifyMeViewModel extends BaseViewModel<Object> {

    private final SchedulerProvider repository;
    private final AccountInfoProvider profile;
    private final MutableLiveData<Resource<SubmitState>> state = new MutableLiveData<>();

    /**
     * Filled by the fragment from a raw JSON resource and looked up by the address state code;
     * insertion order sets the picker's row order.
     */
    public LinkedHashMap<String, SelectItem<?>> statesByName = new LinkedHashMap<>();
    public ArrayList<SelectItem<?>> unitTypes = new ArrayList<>();

    public NotifyMeViewModel(
            SchedulerProvider repository,
            AccountInfoProvider profile
    ) {

        this.repository = repository;
        this.profile = profile;
    }

    /**
     * Posts a fresh Progress with only a cause set, so loading is false and status stays at its
     * default 0.
     */
    private void postError(Throwable throwable) {

        SubmitState.Progress progress = new SubmitState.Progress();
        progress.cause = throwable;
        postState(progress);
    }

    /**
     * Null states are dropped; postValue allows calls from any thread.
     */
    private void postState(SubmitState submitState) {

        if (submitState != null) {
            state.postValue(new Resource<>(submitState));
        }
    }

    @Override
    public TextBuilder createState() {
        return (uiState = new TextBuilder(getClass().getSimpleName()));
    }

    public String getAccountNumber() {
        return profile.getNumberWithBaid();
    }

    public LiveData<Resource<SubmitState>> getStateLiveData() {
        return state;
    }
    public Address getAddress() {

        return profile.getAddress();
    }

    public String getEmail() {
        // Post-paid profiles use the profile email; every other profile type uses the account
        // email.
        return profile.getProfileType()==ProfileType.POST_PAID? profile.getProfileEmail():profile.getAccountEmail();
    }
    public String getFirstName() {
        return profile.getFirstName();
    }

    public String getLastName() {
        return profile.getLastName();
    }
    public String getPhone() {
        return profile.getPhoneNumber();
    }


    public void submitRequest(NotifyMeRequest args) {


        SubmitState.Progress progress = new SubmitState.Progress();
        progress.loading = true;

        postState(progress);
        profile.sendNotifyMeRequest(args).
                subscribeOn(repository.io()).
                observeOn(repository.ui()).
                subscribe(new SingleObserver<Result<Boolean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Added to the disposables collection inherited from BaseViewModel.
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // Reuses the loading Progress, clearing its flag before the separate error state
                // is posted.
                progress.loading = false;
                postState(progress);
                postError(e);
            }

            @Override
            public void onSuccess(Result<Boolean> agreementResult) {
                SubmitState.Progress progress = new SubmitState.Progress();
                progress.loading = false;

                postState(progress);

                // Result.Success gives 2; any other Result is cast to Result.Failure for its error
                // message and gives 1.
                progress.status = agreementResult instanceof Result.Success ?
                        2 :
                        1;

                if (!(agreementResult instanceof Result.Success)) {
                    progress.message = ((Result.Failure)agreementResult).error.getMessage();
                }

                postState(progress);
            }
        });
    }
}
