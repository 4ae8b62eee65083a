/*
 * Drives the first interstitial screen of the modem setup flow. It publishes loading states, each
 * a DefaultState holding a visibility flag and a progress phase, through the inherited liveData.
 * One-shot outcomes go out as coded InterstitialEvents on the separate events stream. The modem
 * lookup waits on a timer and then asks the repository for the modem. A status-0 answer triggers
 * one more request, and the observer turns the final answer into an event or a retry state. Screen
 * flags set by the caller live here, and every subscription is added to the inherited disposables.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import android.location.LocationManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.preferences.PreferenceStore;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;
import com.galnodex.ctl_droid_wrap.model.uiModel.LookUpModemWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import belrenia.presenter.BelreNiaContract;

import java.util.concurrent.TimeUnit;

public class BelreNiaInterstitial1ViewModel extends BaseViewModel<InterstitialStates> {

    /**
     * Events are kept apart from the state stream, and each one is wrapped in a new Resource, so
     * posting the same code twice still arrives as a new value.
     */
    private final MutableLiveData<Resource<InterstitialEvent>> events = new MutableLiveData<>();
    private final WifiManager wifiManager;
    private final LocationManager locationManager;
    private final SchedulerProvider schedulers;
    private final BelreNiaContract modemRepository;
    /**
     * Sent with every lookup request and raised by one each time the lookup answers with status
     * 11.
     */
    private int lookupAttempts = 0;
    private String serialNumber = "";
    private boolean manualEntry;
    private boolean progressShown;
    private int errorCode = 0;

    private String errorPageName = "";
    private boolean modemScanned;

    public BelreNiaInterstitial1ViewModel(LocationManager locationManager, WifiManager wifiManager, SchedulerProvider schedulers, BelreNiaContract modemRepository) {
        this.wifiManager = wifiManager;
        this.locationManager = locationManager;
        this.schedulers = schedulers;
        this.modemRepository = modemRepository;
        // Builds uiState up front so that both observers can write error text into it from the
        // first request on.
        createState();
    }

    @Override
    public TextBuilder createState() {
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    /**
     * Only a DefaultState is reset, changed in place and reposted. Setting progress to 0 clears
     * the 1 or 2 that makes lookUpModemWithRetry return early.
     */
    public void resetState() {
        if (liveData.getValue() != null && liveData.getValue() instanceof InterstitialStates.DefaultState) {
            InterstitialStates.DefaultState state = (InterstitialStates.DefaultState) liveData.getValue();
            state.visibility = -1;
            state.progress = 0;
            liveData.postValue(state);
        }
    }

    private void postEvent(InterstitialEvent event) {
        if (event != null) events.postValue(new Resource<>(event));
    }

    private void postState(InterstitialStates state) {
        if (state != null) liveData.postValue(state);
    }

    public void setLookupAttempts(int lookupAttempts) {
        this.lookupAttempts = lookupAttempts;
    }

    public void setManualEntry(boolean manualEntry) {
        this.manualEntry = manualEntry;
    }

    public void setProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }

    public void setModemScanned(boolean modemScanned) {
        this.modemScanned = modemScanned;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setErrorPageName(String systemErrorBasePageName) {
        errorPageName = systemErrorBasePageName;
    }


    /**
     * Visibility is 1 when showing and 0 otherwise. Progress carries the phase used in this class:
     * 1 when a request starts, 2 when it ends, and 4 after a status-11 answer.
     */
    public void postLoadingState(boolean showLoading, int percentage) {
        InterstitialStates.DefaultState state = new InterstitialStates.DefaultState();
        state.visibility = showLoading ? 1 : 0;
        state.progress = percentage;
        postState(state);
    }

    /**
     * A null state counts as idle. The cast expects the current state to be a DefaultState.
     */
    public boolean isBusy() {
        InterstitialStates.DefaultState current = (InterstitialStates.DefaultState) getLiveData().getValue();
        return current != null && (current.progress == 1 || current.progress == 2 || current.progress == 3);
    }

    public LiveData<Resource<InterstitialEvent>> getEvents() {
        return events;
    }

    public String getAnalyticsPage() {
        return isPostAuthUser() ? "myctl|postauth" : "myctl|preauth";
    }

    public String getAccountId() {
        return modemRepository.getCtlOnLink();
    }

    public int getLookupAttempts() {
        return lookupAttempts;
    }

    /**
     * Loads the EULA page and reports the outcome as an event.
     */

    public void startEula() {
        // Progress 1 makes lookUpModemWithRetry return early while this request runs.
        postLoadingState(true, 1);
        modemRepository.validateSerialNo("https://eam.example/static/html/mobile/eula.html")
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(createEulaObserver());
    }

    public String getEulaUrl() {
        return modemRepository.getSavedSerialNo();
    }

    public boolean getProgressShown() {
        return progressShown;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public LookUpModemDto getModemInfo() {
        return modemRepository.getLookUpModem();
    }

    public long getRetryDelay() {
        return modemRepository.getLookUpModemRetryDelay();
    }

    public String getModemScanHint() {
        return modemRepository.getPreferenceValue(PreferenceStore.PreferenceKey.MODEM_SCAN);
    }

    public ModemQRCode getModemQRCode() {
        return modemRepository.getModemQRCode();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getLocale() {
        return modemRepository.getBelreNiaCustomerCare();
    }

    public String getErrorPageName() {
        return errorPageName;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Posts a fresh DefaultState unless the current value is already a DefaultState with
     * visibility 1, so a spinner that is already showing is left as it is.
     */
    public void showLoading() {
        if (liveData.getValue() == null
                || !(liveData.getValue() instanceof InterstitialStates.DefaultState)
                || ((InterstitialStates.DefaultState) liveData.getValue()).visibility != 1)
            postState(new InterstitialStates.DefaultState());
    }

    public void showLocationError() {
        postEvent(InterstitialEvent.of(25, null));
    }

    public void showWifiError() {
        postEvent(InterstitialEvent.of(26, null));
    }

    public boolean isManualEntry() {
        return manualEntry;
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isModemScanned() {
        return modemScanned;
    }

    public boolean isPostAuthUser() {
        return modemRepository.isLoggedIn();
    }


    /**
     * True only when a stored code has both an SSID name and a wireless key. A code missing either
     * value, or no code at all, gives false.
     */
    public boolean canConnectWithQrCode() {
        ModemQRCode code = modemRepository.getModemQRCode();
        return code != null && code.getsSIDName() != null && code.getWirelessKey() != null;
    }

    private SingleObserver<String> createEulaObserver() {
        return new SingleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                // The response body is not read; only reaching success matters here.
                postLoadingState(false, 2);
                postEvent(InterstitialEvent.of(2, null));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // The error message is kept in uiState before loading ends and event 23 is posted.
                uiState.withText(e.getMessage());
                postLoadingState(false, 2);
                postEvent(InterstitialEvent.of(23, null));
            }
        };
    }

    /**
     * Waits retryDelaySeconds on a timer, then looks up the modem. For example, with a delay of 5
     * and 2 attempts so far, the request goes out 5 s later carrying 2. The serial number field is
     * cleared even when the call returns early.
     */
    public void lookUpModemWithRetry(long retryDelaySeconds, boolean useWPA2, String serialNum) {
        setSerialNumber("");
        // Returns while a DefaultState has progress 1 or 2, which is the case both during a
        // request and after it ends, until resetState or another progress value is posted.
        if (liveData.getValue() != null
                && liveData.getValue() instanceof InterstitialStates.DefaultState
                && (((InterstitialStates.DefaultState) liveData.getValue()).progress == 1
                || ((InterstitialStates.DefaultState) liveData.getValue()).progress == 2))
            return;

        postLoadingState(true, 1);
        // subscribeOn puts the timer and both lookups on the io scheduler, and the observer runs
        // on the ui scheduler.
        Single
                .timer(retryDelaySeconds, TimeUnit.SECONDS)
                .flatMap(delay -> buildLookUpModemRequest(useWPA2, serialNum, delay))
                .flatMap(result -> chainLookUpResult(useWPA2, serialNum, result))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(this.createLookUpModemObserver());
    }

    private SingleObserver<Result<LookUpModemWrapper>> createLookUpModemObserver() {
        return new SingleObserver<Result<LookUpModemWrapper>>() {
            @Override
            public void onSuccess(Result<LookUpModemWrapper> lookUpModemWrapperResult) {
                if (lookUpModemWrapperResult instanceof Result.Success) {
                    LookUpModemWrapper modemWrapper = ((Result.Success<LookUpModemWrapper>) lookUpModemWrapperResult).value;
                    if (modemWrapper.getSystemErrorBasePageName() != null) {
                        setErrorPageName(modemWrapper.getSystemErrorBasePageName());
                    }
                    // Blocking takes priority over the status code. When the repository blocks
                    // self-install and the owner id is 4, the loading state is cleared and event 27
                    // is sent.
                    if (modemRepository.isBlockingBelreNia() && modemWrapper.getCompanyOwnerId() == 4) {
                        //block self-install user
                        postLoadingState(false, 2);
                        postEvent(InterstitialEvent.of(27, null));
                    } else if (modemWrapper.getLookUpModemApiStatus() == 11) {
                        //status 11: count the attempt and post the retry state
                        setLookupAttempts(++lookupAttempts);
                        // Incrementing before the set turns 0 into 1. Visibility stays on, and no
                        // new request is started in this class.
                        postLoadingState(true, 4);
                    } else {
                        //forward any other status to the screen
                        postLoadingState(false, 2);
                        // Any status other than 11 ends loading and is sent as the event code,
                        // together with the wrapper's analytics error.
                        postEvent(InterstitialEvent.of(modemWrapper.getLookUpModemApiStatus(), modemWrapper.getAnalyticsError()));
                    }
                } else {
                    // A non-Success result from the repository becomes event 21.
                    postLoadingState(false, 2);
                    postEvent(InterstitialEvent.of(21, null));
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {
                InterstitialEvent event = InterstitialEvent.of(22, e.getMessage());
                uiState.withText(e.getMessage());
                postLoadingState(false, 2);
                // The event keeps the raw message, and a cause is attached only when
                // isHandledError accepts the throwable.
                if (isHandledError(e)) event.cause = mapError(e);
                postEvent(event);
            }

        };
    }

    /**
     * getLookupAttempts is read when the timer fires, not when lookUpModemWithRetry was called.
     */
    private SingleSource<Result<LookUpModemWrapper>> buildLookUpModemRequest(boolean useWPA2, String serialNum, Long delay) {
        // runs once the delay timer has fired
        String url = "https://dh.example/preauth/consmobile/preLogin/belrenia/lookUpModemDataBySerialNoOrMacId";
        return modemRepository.lookUpModemData(url, useWPA2, serialNum, getLookupAttempts());
    }

    /**
     * Non-Success results and any nonzero status pass through unchanged.
     */
    private SingleSource<Result<LookUpModemWrapper>> chainLookUpResult(boolean useWPA2, String serialNum, Result<LookUpModemWrapper> response) {
        if (response instanceof Result.Success) {
            LookUpModemWrapper handleResult = ((Result.Success<LookUpModemWrapper>) response).value;
            if (handleResult.getLookUpModemApiStatus() != 0) {
                return Single.just(response);
            }
            //status 0: run the lookup a second time
            String url1 = "https://dh.example/preauth/consmobile/preLogin/belrenia/lookUpModemDataBySerialNoOrMacId";
            // This second answer is passed on without another check, so a repeated status 0
            // reaches the observer as an ordinary status.
            return modemRepository.lookUpModemData(url1, useWPA2, serialNum, getLookupAttempts());
        }

        return Single.just(response);

    }
}
