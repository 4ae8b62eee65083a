/*
 * Builds the content state for the nice-work screen from the first SSID in BelreNiaDataSource. It
 * collects the SSID count and names, the wireless key, eligibility, an optional status message,
 * and a Wi-Fi QR bitmap generated off the main thread. buildUiState creates the single
 * ContentState in uiState6, and the QR callbacks and refreshUiState then change it in place, so
 * buildUiState must run before loadQrCode or refreshUiState. States reach observers through
 * postUiState, and a separate dialog stream carries the timed event from startDialogTimer. Rx
 * subscriptions are added to the inherited disposables.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import app.base.BaseViewModel;
import app.belrenia.BelreNiaDataSource;
import app.util.TextBuilder;
import app.util.WifiQrCodeGenerator;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.apputil.BelreNia;
import com.galnodex.ctl_droid_wrap.model.belrenia.SsidList;

import java.util.concurrent.TimeUnit;

import biometric.BiometricStore;
import common.Resource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import scheduler.SchedulerProvider;
import belrenia.presenter.BelreNiaContract;

public class BelreNiaNiceWorkViewModel
        extends BaseViewModel<BelreNiaNiceWorkState> {
    /**
     * Exposed read-only through getDialogEvents and written only by postDialogEvent.
     */
    private final MutableLiveData<Resource<BelreNiaNiceWorkDialogEvent>> dialogEvents = new MutableLiveData<>();

    private final SchedulerProvider schedulers;
    private final BelreNiaDataSource wifiRepository;
    private final WifiQrCodeGenerator qrCodeGenerator;
    private final BelreNiaContract session;
    private final BiometricStore tracker;

    /**
     * Shared mutable state that stays null until buildUiState runs; later posts send this same
     * object again.
     */
    private BelreNiaNiceWorkState.ContentState uiState6;

    /**
     * Delay before startDialogTimer posts its event; being static, it is shared by all instances.
     */
    private static int redirectDelaySeconds = 1;

    public BelreNiaNiceWorkViewModel(
            BelreNiaContract session,
            SchedulerProvider schedulerProvider,
            BelreNiaDataSource repository,
            WifiQrCodeGenerator qrCodeGenerator,
            BiometricStore biometric
    ) {
        super();
        this.schedulers = schedulerProvider;
        this.wifiRepository = repository;
        this.qrCodeGenerator = qrCodeGenerator;
        this.session = session;
        this.tracker = biometric;
    }

    public boolean isTrackerEnabled()
    {
        if (this.tracker == null) return false;
        return this.tracker.isEnabled();
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public LiveData<Resource<BelreNiaNiceWorkDialogEvent>> getDialogEvents() {
        return dialogEvents;
    }

    /*
      TrackingPrefix
     */
    public String getTrackingPrefix() {
        return session.isLoggedIn() ? "myctl|postauth" : "myctl|preauth";
    }
    /*
      Public Methods
     */
    public String getSsidName() {
        // Index 0 is used as the primary network, and a missing entry yields an empty string
        // rather than null.
        SsidList ssidList = wifiRepository.getSsidAt(0);
        return ssidList != null ? ssidList.getSSIDName() : "";

    }

    public String getAccountId() {
        return this.session.getBelreNiaCustomerCare();
    }

    public String getWirelessKey() {
        SsidList ssidList = wifiRepository.getSsidAt(0);
        return ssidList != null ? ssidList.getWirelessKey() : "";
    }

    /**
     * Regenerates the QR only when name, key and encryption type are all non-null; on completion
     * the state becomes 4 and is posted, while an error only clears the bitmap.
     */
    public void loadQrCode() {
        SsidList ssidList = wifiRepository.getSsidAt(0);
        if (ssidList != null) {
            String ssid = ssidList.getSSIDName();
            String password = ssidList.getWirelessKey();
            String security = ssidList.getEncryptionType();
            if (ssid != null && password != null && security != null) {
                qrCodeGenerator.generateQrBitmapAsync(ssid,password,security)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(Bitmap responseWifi) {
                                uiState6.qrBitmap = responseWifi;
                            }

                            @Override
                            public void onError(Throwable e) {
                                uiState6.qrBitmap = null;
                            }

                            @Override
                            public void onComplete() {
                                uiState6.state = 4;
                                postUiState(uiState6);
                            }
                        });
            }
        }
    }

    /**
     * Example: when no SSID entry exists, the state ends at 1 with counts, names and the message
     * fields filled, and no QR request is made.
     */
    public void buildUiState() {
        uiState6 = new BelreNiaNiceWorkState.ContentState();
        // Without a repository only state 1 is set and every other field keeps its default.
        if (wifiRepository  == null) {
            uiState6.state = 1;
            return;
        }

        SsidList ssidCredentials = wifiRepository.getSsidAt(0);
        uiState6.ssidCount = wifiRepository.getSsidCount();
        uiState6.firstSsidName = wifiRepository.getSsidName(0);
        uiState6.secondSsidName = wifiRepository.getSsidName(1);
        if (ssidCredentials != null) {
            uiState6.wirelessKey = ssidCredentials.getWirelessKey();
        }
        uiState6.eligibleForBelreNia = wifiRepository.isEligibleForBelreNia();

        BelreNia belreNia = wifiRepository.getBelreNia();
        if (belreNia != null) {

            boolean isAssia = wifiRepository.isAssiaModem();
            String enableMsg = belreNia.getIsAssiaEnabledMsg();
            String disableMsg = belreNia.getIsAssiaDisabledMsg();

            // At most one message is filled: the enabled message when isAssiaModem is true,
            // otherwise the disabled message; if the matching message is null, or no BelreNia data
            // exists, assiaMessageVisible is set false instead.
            if (isAssia && enableMsg != null) {
                uiState6.assiaEnabledMessage =
                        wifiRepository.
                                getBelreNia()
                                .getIsAssiaEnabledMsg();
            } else  if (isAssia == false && disableMsg != null) {
                uiState6.assiaDisabledMessage = wifiRepository
                        .getBelreNia()
                        .getIsAssiaDisabledMsg();
            } else {
                uiState6.assiaMessageVisible = false;
            }
        } else {
            uiState6.assiaMessageVisible = false;
        }

        // The bare state is not posted here either; it is only posted after the QR request
        // finishes.
        if (ssidCredentials == null ) {
            uiState6.state = 1;
            return;
        }

        String ssid = ssidCredentials.getSSIDName();
        String password = ssidCredentials.getWirelessKey();
        String security = ssidCredentials.getEncryptionType();
        qrCodeGenerator.generateQrBitmapAsync(ssid,password,security)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Bitmap responseWifi) {
                        uiState6.qrBitmap = responseWifi;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error clears the bitmap but still posts state 1, so the screen is
                        // shown without a QR code.
                        uiState6.qrBitmap = null;
                        uiState6.state = 1;
                        postUiState(uiState6);
                    }

                    @Override
                    public void onComplete() {
                        uiState6.state = 1;
                        postUiState(uiState6);
                    }
                });

        // The event is logged right after subscribing and does not wait for the QR result.
        if (this.tracker != null)
            this.tracker.trackEvent("self_install_success");

    }

    public void postDialogEvent(BelreNiaNiceWorkDialogEvent event) {
        if (event != null) {
            this.dialogEvents.postValue(new Resource<>(event));
        }
    }

    /**
     * Null states are dropped; postValue allows callers on any thread, including the Rx callbacks.
     */
    public void postUiState(BelreNiaNiceWorkState uiState) {
        if (uiState != null) {
            this.liveData.postValue(uiState);
        }
    }

    /**
     * Posts one dialog event with code 3 after redirectDelaySeconds, which is 1 second; because
     * the subscription sits in disposables, disposing them first cancels it.
     */
    public void startDialogTimer() {
        Observable<Long> obs
                =
                Observable.timer(redirectDelaySeconds, TimeUnit.SECONDS);
        disposables.add(obs.observeOn(schedulers.computation())
                .subscribeOn(schedulers.io())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long value) {
                        // post the dialog event once the delay has elapsed
                        BelreNiaNiceWorkDialogEvent.DialogEventBuilder event = new BelreNiaNiceWorkDialogEvent.DialogEventBuilder();
                        event.code = 3;
                        postDialogEvent(event);
                    }
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void setSessionFlag(boolean scannerOpen) {
        // Forwards the flag to the session's scanning setting.
        this.session.setScanningEnabled(scannerOpen);
    }

    public boolean isSessionActive() {
        return this.session.isSessionActive();
    }

    /**
     * Posts the current state, then sets state 3 if logged in or 2 if not and posts again; both
     * posts carry the same object, so an observer may see only the updated state.
     */
    public void refreshUiState() {
        postUiState(uiState6);
        uiState6.state = session.isLoggedIn() ? 3 : 2;
        postUiState(uiState6);
    }


}
