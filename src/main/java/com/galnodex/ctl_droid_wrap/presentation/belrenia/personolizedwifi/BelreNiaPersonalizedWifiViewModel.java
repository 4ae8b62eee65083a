/*
 * Backs the personalized Wi-Fi form. It validates the entered name and password, sends a
 * personalize request through the data source on the IO scheduler, and reports the outcome.
 * Progress goes out through liveData as PersonalizeWifiEvent with a loading flag and a step. The
 * request status goes out through resultLiveData. The SSID getters read the first entry of the
 * modem's SSID list and return an empty string when anything along the way is absent. Security
 * type, descriptions and custom name are plain fields that the caller sets and reads back.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import app.util.ResourceReader;
import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import android.location.LocationManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.uiModel.PersonalizedWifiWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;

import app.base.BaseViewModel;
import belrenia.wifi.PersonalizeWifiContract;

import common.Resource;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

public class BelreNiaPersonalizedWifiViewModel extends BaseViewModel<PersonalizeWifiEvent> {
    private final static String logTag = "BelreNiaPersonalizedWifiViewModel";
    /**
     * Carries the status of each personalize request. Screens observe it through
     * getResultLiveData.
     */
    private final MutableLiveData<Resource<PersonalizeWifiStatus>> resultLiveData = new MutableLiveData<>();
    private final LocationManager locationManager;
    private final PersonalizeWifiContract belreNiaDataSource;
    private ResourceReader resourceProvider;
    private final WifiManager wifiManager;
    private final TextHelper validator;
    private final SchedulerProvider schedulers;
    private int attempts = 0;
    private String securityType;
    private String ssidDescription;
    private String passwordDescription;
    private String customName;
    private PersonalizeWifiResponse personalizeWifiResponse;

    public BelreNiaPersonalizedWifiViewModel(ResourceReader resourceProvider, LocationManager locationManager, WifiManager wifiManager, SchedulerProvider schedulers, PersonalizeWifiContract belreNiaDataSource, TextHelper validator) {
        this.resourceProvider = resourceProvider;
        this.locationManager = locationManager;
        this.wifiManager = wifiManager;
        this.schedulers = schedulers;
        this.belreNiaDataSource = belreNiaDataSource;
        this.validator = validator;
    }

    /**
     * Each subscription is added to the shared disposables so it can be cleared along with the
     * view model's other work.
     */
    private SingleObserver<Result<PersonalizedWifiWrapper>> createPersonalizeObserver() {
        return new SingleObserver<Result<PersonalizedWifiWrapper>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<PersonalizedWifiWrapper> result) {
                // Only Result.Success stores a response and posts a status. Any other Result kind
                // just clears loading with step 2.
                if (result instanceof Result.Success) {
                    PersonalizedWifiWrapper response = ((Result.Success<PersonalizedWifiWrapper>) result).value;
                    setPersonalizeWifiResponse(response.getPersonalizeWifiResponse());
                    postResult(PersonalizeWifiStatus.create(response.getPersonalizeWifiApiStatus(), response.getAnalyticsError()));
                }
                postLoadingState(false, 2);
            }

            @Override
            public void onError(Throwable e) {
                uiState.withText(e.getMessage());
                // The status code is 1, and the message is an analytics-style tag followed by the
                // exception message.
                PersonalizeWifiStatus status = PersonalizeWifiStatus.create(1,
                        "|self_install|personalize_wifi|form|tech_diff:[" + e.getMessage());
                // For errors that isHandledError accepts, mapError supplies a cause on the status
                // before it is posted.
                if (isHandledError(e)) {
                    status.cause = mapError(e);
                    resultLiveData.postValue(new Resource<>(status));
                }
                postResult(status);
                postLoadingState(false, 3);
            }
        };
    }

    private void postResult(PersonalizeWifiStatus status) {
        resultLiveData.postValue(new Resource<>(status));
    }

    private void postUiEvent(PersonalizeWifiEvent event) {
        liveData.postValue(event);
    }

    /**
     * The boolean is encoded as 1 or 0, so the event's default of -1 means the flag was never set.
     * Steps used here are 1 at request start, 2 after onSuccess and 3 after onError.
     */
    private void postLoadingState(boolean loadingFlag, int progressStep) {
        PersonalizeWifiEvent.PersonalizeWifiEventImpl event = new PersonalizeWifiEvent.PersonalizeWifiEventImpl();
        event.loadingFlag = loadingFlag ? 1 : 0;
        event.progressStep = progressStep;
        postUiEvent(event);
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(logTag);
    }

    public LiveData<Resource<PersonalizeWifiStatus>> getResultLiveData() {
        return resultLiveData;
    }

    public String getAuthPath() {
        // The analytics path prefix depends on the data source's login state.
        return belreNiaDataSource.isLoggedIn() ? "myctl|postauth" : "myctl|preauth";
    }

    public String getSecurityType() {
        return securityType;
    }

    public Modem getModem2() {
        // Returns null when either the modem info or its modem is missing. The data source is
        // queried on each check.
        return belreNiaDataSource.getModemInfo() == null ? null :
                belreNiaDataSource.getModemInfo().getModem() == null ? null :
                        belreNiaDataSource.getModemInfo().getModem();
    }

    /**
     * Returns an empty string when there is no modem, no SSID list or an empty list. Otherwise it
     * returns the first SSID's encryption type. The next two getters follow the same pattern.
     */
    public String getEncryptionType2() {
        if (getModem2() == null) return "";
        if (getModem2().getSsidList() == null) return "";
        if (getModem2().getSsidList().size() == 0) return "";
        return getModem2().getSsidList().get(0).getEncryptionType();
    }

    public String getSsidName() {
        if (getModem2() == null) return "";
        if (getModem2().getSsidList() == null) return "";
        if (getModem2().getSsidList().size() == 0) return "";
        return getModem2().getSsidList().get(0).getSSIDName();
    }

    public String getWirelessKey2() {
        if (getModem2() == null) return "";
        if (getModem2().getSsidList() == null) return "";
        if (getModem2().getSsidList().size() == 0) return "";
        return getModem2().getSsidList().get(0).getWirelessKey();
    }

    public String getCustomName() {
        return customName;
    }

    /**
     * Creates the response lazily and fills a blank title or description with fallback string
     * resources. It changes the stored object, so these defaults stay for later calls.
     */
    public PersonalizeWifiResponse getPersonalizeWifiResponse() {
        if (personalizeWifiResponse == null) personalizeWifiResponse = new PersonalizeWifiResponse();
        if (validator.isBlank(personalizeWifiResponse.getCustomTitle())) personalizeWifiResponse.setCustomTitle(resourceProvider.getStringResource(R.string.we_re_sorry));
        if (validator.isBlank(personalizeWifiResponse.getCustomDesc())) personalizeWifiResponse.setCustomDesc(resourceProvider.getStringResource(R.string.we_work_hard));
        return personalizeWifiResponse;
    }

    public PostEula getPostEula() {
        return belreNiaDataSource.getPostEula();
    }

    public String getAccountId() {
        return belreNiaDataSource.getCustomerCarePhone();
    }

    public TextHelper getValidator() {
        return validator;
    }

    /**
     * Both SSID and Wi-Fi name come from the first SSID's name. The security type is whatever
     * setSecurityType last stored, or null if it was never called.
     */
    public NetworkData buildNetworkData() {
        NetworkData networkData = new NetworkData();
        networkData.setSSID(getSsidName());
        networkData.setPassword(getWirelessKey2());
        networkData.setWifiName(getSsidName());
        networkData.setSecurityType(getSecurityType());
        return networkData;
    }

    public String getSsidDescription() {
        return ssidDescription;
    }

    public String getPasswordDescription() {
        return passwordDescription;
    }

    public boolean isEligibleForBelreNia() {
        return belreNiaDataSource.hasSecondSsid();
    }

    public boolean isWifiFormValid(String ssidName, String wifiName, String wifiPassword) {
        // Length and whitespace checks run on trimmed text. For example, password "  abcdefgh  "
        // trims to length 8 and passes the 8 to 63 range, while "abcdefg" (7) fails. The SSID
        // allows up to 32 characters and the name up to 35. All three must pass.
        boolean isSsidOk = (ssidName != null && !ssidName.isEmpty()) && (ssidName.trim().length() <= 32 && !validator.containsWhitespace(ssidName.trim()));
        boolean isNameOk = (wifiName != null && !wifiName.isEmpty()) && (wifiName.trim().length() <= 35 && !validator.containsWhitespace(wifiName.trim()));
        boolean isPasswordOk = (wifiPassword != null && !wifiPassword.isEmpty()) && (wifiPassword.trim().length() >= 8 && wifiPassword.trim().length() <= 63) && !validator.containsWhitespace(wifiPassword.trim());
        return isSsidOk && isNameOk && isPasswordOk;
    }

    public void personalizeWifi(String ssidName, String ssidPassword, String securityType, String ssidDescriptionTag, String passwordDescriptionTag, String featureName) {
        // Loading is posted before the request starts. The work subscribes on the IO scheduler,
        // and results are delivered on the main thread, where the observer posts status and
        // events.
        postLoadingState(true, 1);
        belreNiaDataSource.personalizeWifi("https://belrenia.example/preauth/consmobile/preLogin/belrenia/personalizeWifi", ssidName, ssidPassword,
                securityType, ssidDescriptionTag, passwordDescriptionTag, featureName).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).subscribe(createPersonalizeObserver());
    }

    public void saveWifiDetails(String ssidName, String ssidPassword, String securityType, String featureName) {
        // Passes the values to the data source exactly as given.
        belreNiaDataSource.saveSsidSettings(ssidName, ssidPassword, securityType, featureName);
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    /**
     * EULA acceptance is stored as the data source's analytics-enabled flag.
     */
    public void setEulaAccepted(boolean isAccepted) {
        belreNiaDataSource.setAnalyticsEnabled(isAccepted);
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Auto-proceed is stored as the data source's Wi-Fi-setup-complete flag.
     */
    public void setAutoProceed(boolean isAutoProceed) {
        belreNiaDataSource.setWifiSetupComplete(isAutoProceed);
    }

    public void setPersonalizeWifiResponse(PersonalizeWifiResponse personalizeWifiResponse) {
        this.personalizeWifiResponse = personalizeWifiResponse;
    }

    public void setSsidDescription(String ssidDescription) {
        this.ssidDescription = ssidDescription;
    }

    public void setPasswordDescription(String passwordDescription) {
        this.passwordDescription = passwordDescription;
    }

}
