/*
 * Decides the first step of the Wi-Fi auto-connect flow and reports it as a single Integer in a
 * Resource on events. Unchanged credentials go straight to STEP_CONNECT. Changed ones go through
 * ValroVoRepository.fetchNetworks on the io scheduler, and the outcome is posted on the ui
 * scheduler as STEP_CONNECT or a string id.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;

import app.base.BaseViewModel;
import app.util.Result;
import app.valrovo.ValroVoRepository;
import biometric.BiometricStore;
import common.Resource;
import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the Wi-Fi auto-connect screen hosted by NonConfigActivity. When the network's
 * name or password changed, it first applies them to the modem (the reset-credentials call); its
 * events are STEP_CONNECT, to go on and connect, or the string id of the outcome to close with.
 */
@HiltViewModel
public class DalvaFenViewModel extends BaseViewModel<Object> {
    /**
     * 0 is never a valid Android resource id, so it cannot clash with the string ids also posted
     * on events.
     */
    static final int STEP_CONNECT = 0;

    private final SchedulerProvider schedulerProvider;
    private final ValroVoRepository valroVoRepository;
    private final BiometricStore accountStore;
    private final MutableLiveData<Resource<Integer>> events = new MutableLiveData<>();

    @Inject
    public DalvaFenViewModel(SchedulerProvider schedulerProvider, ValroVoRepository valroVoRepository,
                             BiometricStore accountStore) {
        this.schedulerProvider = schedulerProvider;
        this.valroVoRepository = valroVoRepository;
        this.accountStore = accountStore;
    }

    public LiveData<Resource<Integer>> getEvents() {
        return events;
    }

    public void start(NetworkData networkData) {
        if (!networkData.isSSIDOrdPasswordChanged()) {
            // setValue needs the main thread, so start must be called from it, as the fragment
            // does in onViewCreated.
            events.setValue(new Resource<>(STEP_CONNECT));
            return;
        }
        valroVoRepository.fetchNetworks(networkData)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Result<List<NetworkInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base class's disposables so the request is tracked with the
                        // view model's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<List<NetworkInfo>> result) {
                        // Only Result.Success continues; its network list itself is not used.
                        if (result instanceof Result.Success) {
                            events.setValue(new Resource<>(STEP_CONNECT));
                        } else {
                            // Code 501 is an expired session; any other failure is the reset call's.
                            boolean expired = ((Result.Failure<List<NetworkInfo>>) result).error.getCode() == 501;
                            // For example, a failure with code 501 posts
                            // nav_arg_session_exception, and one with code 400 posts
                            // nav_arg_reset_wifi_cred_api_failure. Both end the flow without
                            // connecting.
                            events.setValue(new Resource<>(expired ? R.string.nav_arg_session_exception
                                    : R.string.nav_arg_reset_wifi_cred_api_failure));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are split by the base class's isConnectionError: a connection
                        // problem posts nav_arg_network_error, anything else
                        // nav_arg_generic_exception. Neither leads to connecting.
                        events.setValue(new Resource<>(isConnectionError(e) ? R.string.nav_arg_network_error
                                : R.string.nav_arg_generic_exception));
                    }
                });
    }
}
