/*
 * Activity-shared state for the network details screen: it keeps the current device flow key and
 * auto-connect flag, looks up a network from the repository by name and band, and generates Wi-Fi
 * QR bitmaps on the io scheduler, observing on the ui scheduler. Two channels carry results:
 * loadQrCode posts QrCodeState to the inherited liveData for the on-screen code, while
 * generateQrCode posts a NetworkState wrapped in Resource to resultLiveData for printing. Every
 * subscription's Disposable goes into the inherited disposables collection.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import app.util.TextBuilder;
import app.util.WifiQrCodeGenerator;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import app.valrovo.ValroVoRepository;

import app.base.BaseViewModel;

import scheduler.SchedulerProvider;

import io.reactivex.rxjava3.core.Observer;

import common.Resource;

public class NetworksViewModel extends BaseViewModel<QrCodeState> {

    /**
     * Print-path channel, kept apart from the inherited liveData so print results never reach the
     * on-screen QR handler.
     */
    private final MutableLiveData<Resource<NetworkState>> resultLiveData = new MutableLiveData<>();
    private final WifiQrCodeGenerator qrGenerator;
    private final ValroVoRepository repository;
    private final SchedulerProvider schedulers;
    private NetworkData networkData = new NetworkData();
    private boolean autoConnect = false;
    /**
     * Starts empty rather than null, so the fragment's equals checks work before setDeviceFlow is
     * called.
     */
    private String deviceFlow = "";


    public NetworksViewModel(SchedulerProvider schedulers, ValroVoRepository repository, WifiQrCodeGenerator qrGenerator) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.qrGenerator = qrGenerator;
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(getClass().getSimpleName());
    }

    private void postState(@NonNull NetworkState networkState) {
        resultLiveData.postValue(new Resource<>(networkState));
    }

    private void postQrCode(@Nullable QrCodeState qrCodeState) {
        if (qrCodeState != null) {
            liveData.postValue(qrCodeState);
        }
    }


    /**
     * True when the repository reports either enabled or connected; the fragment uses it only to
     * reveal its content.
     */
    public boolean hasActiveNetwork() {
        return repository.isEnabled() || repository.isConnected();
    }

    /**
     * The same QrCodeLoaded object is posted twice: from onNext with the default status 1, which
     * the fragment ignores, and from onComplete with status 4, which it draws. On error nothing is
     * posted, so the previous image stays.
     */
    public void loadQrCode(NetworkData networkData) {


        QrCodeState.QrCodeLoaded loaded = new QrCodeState.QrCodeLoaded();

        qrGenerator.generateQrBitmapAsync(
                        networkData.getWifiName(),
                        networkData.getPassword(),
                        networkData.getSecurityType()
                )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onComplete() {
                        // QR code fully generated
                        loaded.status = 4;
                        postQrCode(loaded);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Bitmap qrBitmap) {
                        loaded.bitmap = qrBitmap;
                        postQrCode(loaded);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loaded.bitmap = null;

                    }
                });
    }

    public LiveData<Resource<NetworkState>> getResultLiveData() {
        return resultLiveData;
    }

    public NetworkData getNetworkData() {
        return networkData;
    }

    public String getDeviceFlow() {
        return deviceFlow;
    }

    public void setDeviceFlow(String deviceFlow) {
        this.deviceFlow = deviceFlow;
    }

    /**
     * Returns the first network whose name and frequency band both match, ignoring case; for
     * example name home and band 5GHz match an entry named Home on 5GHZ. With no match the result
     * is a new empty NetworkData, never null.
     */
    public NetworkData findNetwork(String networkSSID, String ssidType) {
        for (NetworkInfo networkInfo : getNetworkList()) {
            NetworkData networkData = new NetworkData();
            if (networkSSID.equalsIgnoreCase(networkInfo.getNetworkName()) && ssidType.equalsIgnoreCase(networkInfo.getFrequencyBand())) {
                networkData.setSSID(networkInfo.getSSID());
                networkData.setWifiName(networkInfo.getNetworkName());
                networkData.setPassword(networkInfo.getPassword());
                networkData.setSecurityType(networkInfo.getSecurityType());
                networkData.setFrequency(networkInfo.getFrequencyBand());
                return networkData;
            }
        }

        return new NetworkData();
    }

    /**
     * Uses the repository's encryption modes when there are any, otherwise a one-item list with
     * the network's own security type.
     */
    public List<String> getEncryptionModes2(NetworkData networkData) {
        List<String> encryptionList = new ArrayList<>();
        if (getWifiInfo().getEncryptionModes() == null || getWifiInfo().getEncryptionModes().isEmpty()) {
            encryptionList.add(networkData.getSecurityType());
        } else {
            encryptionList.addAll(getWifiInfo().getEncryptionModes());
        }

        return encryptionList;
    }

    public List<NetworkInfo> getNetworkList() {
        return repository.getNetworks();
    }

    public WifiInfoModel getWifiInfo() {
        return repository.getWifiInfo();
    }

    /**
     * Returns without posting when the data or its name, password or security type is null. The
     * bitmap from onNext is only stored; the state is posted once, on completion, with status 1.
     * After an error nothing is posted, so no print starts.
     */
    public void generateQrCode(NetworkData networkData) {
        if (networkData == null) {
            return;
        }

        NetworkState.LoadedState loaded = new NetworkState.LoadedState();

        String ssid = networkData.getWifiName();
        String wifiPassword = networkData.getPassword();
        String wifiSecurity = networkData.getSecurityType();

        if (ssid == null || wifiPassword == null || wifiSecurity == null) {
            return;
        }

        qrGenerator.generateQrBitmapAsync(ssid, wifiPassword, wifiSecurity)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onComplete() {
                        // QR code fully generated
                        loaded.status = 1;
                        postState(loaded);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Bitmap qrBitmap) {
                        loaded.bitmap = qrBitmap;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loaded.bitmap = null;

                    }
                });
    }


    /**
     * Read by the fragment after an edit to decide whether a device-details flow returns to
     * DeviceDetailsFragment.
     */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }
}
