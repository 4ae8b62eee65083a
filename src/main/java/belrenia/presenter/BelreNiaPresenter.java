/*
 * Implements the contract on top of a network API, a LocalCache, a PreferenceStore and the
 * WifiManager. A modem lookup runs in three steps: lookUpModemData builds and sends the request,
 * emitLookUpModem stores the returned DTO in the cache, and buildLookUpResult maps it to the UI
 * model. Because isEligibleForBelreNia, hasWifiNetworks and hasSsidAt read the cached DTO, their
 * answers reflect the most recent successful lookup. Serial validation likewise stores the emitted
 * serial before passing it on. Most other methods read configuration from the cached AppUtil and
 * fall back to fixed defaults when a section is missing, or read and write flags in the preference
 * store.
 */
package belrenia.presenter;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.network.api.BelreNiaApi;
import app.preferences.PreferenceStore;
import app.belrenia.LookUpModemMapper;
import app.util.Result;
import app.util.ResourceReader;
import app.util.TextBuilder;
import app.util.TextHelper;

import analytics.AnalyticsTracker;

import app.cache.LocalCache;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CallUsModel;
import com.galnodex.ctl_droid_wrap.model.PhoneNoBean;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.BelreNia;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;
import com.galnodex.ctl_droid_wrap.model.uiModel.LookUpModemWrapper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class BelreNiaPresenter implements BelreNiaContract {

    private static final TextBuilder LOG = new TextBuilder(BelreNiaPresenter.class.getSimpleName());
    private final WifiManager wifiManager;
    /**
     * Shared state read and written across the methods: the looked-up modem, serial numbers, QR
     * code, session flag, lookup parameter and AppUtil configuration.
     */
    private final LocalCache repository;
    private final ResourceReader stringProvider;
    /**
     * Persists the login flag, the camera-permission flags and string values such as the
     * MODEM_SCAN entry sent with each lookup.
     */
    private final PreferenceStore preferences;
    private final BelreNiaApi modemApi;
    private final DateFormatter deviceInfoProvider;
    private final TextHelper lookupListener;
    private final AnalyticsTracker statusReporter;

    public BelreNiaPresenter(WifiManager wifiManager,
                                LocalCache repository,
                                ResourceReader stringProvider,
                                PreferenceStore preferences,
                                BelreNiaApi modemApi,
                                DateFormatter deviceInfoProvider,
                                TextHelper lookupListener,
                                AnalyticsTracker statusReporter) {
        this.wifiManager = wifiManager;
        this.repository = repository;
        this.stringProvider = stringProvider;
        this.preferences = preferences;
        this.modemApi = modemApi;
        this.deviceInfoProvider = deviceInfoProvider;
        this.lookupListener = lookupListener;
        this.statusReporter = statusReporter;
    }

    /**
     * Compared ignoring case, so c2e also gives BM, and any other non-empty value gives nonBM. A
     * null modem or a null or empty value gives the empty string, which describeModem treats as
     * absent.
     */
    private String getAccountTypeLabel(Modem modem) {
        if (modem != null && modem.getAccountType() != null && !modem.getAccountType().isEmpty()) {
            String accountType = modem.getAccountType();
            if (accountType.equalsIgnoreCase("C2E")) {
                return "BM";
            } else if (!accountType.equalsIgnoreCase("C2E")) {
                return "nonBM";
            }
        }
        return "";
    }

    /**
     * Matched exactly and case-sensitively, so pre_pay or any other value gives the empty string.
     */
    private String getBillingTypeLabel(Modem modem) {
        if (modem != null && modem.getBillingType() != null && !modem.getBillingType().isEmpty()) {
            String billingType = modem.getBillingType();
            switch (billingType) {
                case "PRE_PAY":
                    return "Prepaid";

                case "POST_PAY":
                    return "Postpaid";
            }
        }
        return "";
    }

    private String getModemAccountTypeLabel(Modem modem) {
        if (modem != null && modem.getModemAccountType() != null && !modem.getModemAccountType().isEmpty()) {
            String modemAccountType = modem.getModemAccountType();
            switch (modemAccountType) {
                case "H":
                case "I":
                    return "Consumer";
                case "B":
                case "S":
                    return "SBG";
            }
        }
        return "";
    }

    /**
     * Stores the serial in the cache before re-emitting it, so getSerialNumber already returns it
     * by the time downstream subscribers receive the value.
     */
    private SingleSource emitSerial(String serialNo) {
        repository.setSerialNumber(serialNo);
        return Single.just(serialNo);

    }

    /**
     * The DTO is saved first because isEligibleForBelreNia and hasWifiNetworks read the cache,
     * not the emitted value.
     */
    private SingleSource emitLookUpModem(LookUpModemDto dto) {
        saveLookUpModem(dto);
        return Single.just(new Result.Success<>(dto));
    }

    // Reports the customer type for guests and maps a successful lookup to its UI model.
    private SingleSource buildLookUpResult(String serialNo, int retryCount, Result result) {
        // A new mapper is built for each result from the injected resource reader, date formatter
        // and text helper.
        LookUpModemMapper mapper = new LookUpModemMapper(stringProvider, deviceInfoProvider, lookupListener);
        Result<LookUpModemWrapper> finalResult = null;
        if (result instanceof Result.Success) {
            LookUpModemDto dto = (LookUpModemDto) ((Result.Success) result).value;
            if (!isLoggedIn()) {
                this.statusReporter.setCustomerType(describeModem(dto));
            }
            // The mapper receives the retry count for this attempt, the configured retry value,
            // the fallback message and the current login state.
            LookUpModemWrapper uiModel = mapper.toWrapper(dto, serialNo, retryCount,
                    getLookUpModemRetry2(), getBelreNiaMessage(), isLoggedIn());
            finalResult = new Result.Success<>(uiModel);
        }
        return Single.just(finalResult);
    }

    @Override
    public void setCameraPermissionForScanCalled(boolean isCameraPermissionForScanCalled) {
        this.preferences.putBoolean(PreferenceStore.PreferenceKey.CAMERA_PERMISSION_FOR_SCAN_CALLED, isCameraPermissionForScanCalled);
    }

    /**
     * The configured message is used only when it is non-empty; otherwise the
     * account_not_supported_to_use_self_install string resource is returned.
     */
    public String getBelreNiaMessage() {
        if (repository.getAppUtil() != null && repository.getAppUtil().getBelreNia() != null && !TextUtils.isEmpty(repository.getAppUtil().getBelreNia().getCtlOn().getMessage())) {
            return repository.getAppUtil().getBelreNia().getCtlOn().getMessage();
        }
        return this.stringProvider.getStringResource(R.string.account_not_supported_to_use_self_install);
    }

    /**
     * Joins the non-empty billing, modem-account and account labels with " - " in that order. For
     * example, POST_PAY, H and C2E give "Postpaid - Consumer - BM". POST_PAY with an unmapped
     * modem-account code and an empty account type gives just "Postpaid".
     */
    public String describeModem(LookUpModemDto lookUpModemDto) {
        StringBuilder deviceType = new StringBuilder();


        Modem modem = lookUpModemDto != null ? lookUpModemDto.getModem() : new Modem();
        if (lookUpModemDto != null && lookUpModemDto.getModem() != null) {

            if (!getBillingTypeLabel(modem).isEmpty()) {
                deviceType.append(getBillingTypeLabel(modem));
            }
            if (!getModemAccountTypeLabel(modem).isEmpty()) {
                if (deviceType.length() > 0) {
                    deviceType.append(" - ");
                }
                deviceType.append(getModemAccountTypeLabel(modem));
            }
            if (!getAccountTypeLabel(modem).isEmpty()) {
                if (deviceType.length() > 0) {
                    deviceType.append(" - ");
                }
                deviceType.append(getAccountTypeLabel(modem));
            }

            // Reached when all three labels are empty, for instance a modem whose fields are all
            // null or unmapped; it is reported the same way as a missing DTO.
            if (deviceType.toString().isEmpty()) {
                return "Unknown";
            } else {
                return deviceType.toString();
            }
        }


        return "Unknown";
    }

    /**
     * A configured value wins, and the default is 3.
     */
    public long getLookUpModemRetry2() {
        long retryCount;
        if (this.repository.getAppUtil() != null && this.repository.getAppUtil().getBelreNia() != null && this.repository.getAppUtil().getBelreNia().getLookUpModemRetry() != null) {
            retryCount = this.repository.getAppUtil().getBelreNia().getLookUpModemRetry();
        } else {
            retryCount = 3L;
        }
        return retryCount;
    }

    /**
     * Android reports a UTF-8 SSID wrapped in double quotes, so the quotes are stripped: "HomeNet"
     * becomes HomeNet. With no connection info the result is the empty string, which makes
     * hasSsidAt false.
     */
    public String getCurrentSsid() {
        if (getWifiInfo() != null && getWifiInfo().getSSID() != null) {
            return getWifiInfo().getSSID().replace("\"", "");
        }
        return "";
    }

    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public LookUpModemDto getLookUpModem() {
        return repository.getLookUpModem();
    }

    /**
     * Returns false when the cache, its AppUtil or the AppUtil section holding the flag is
     * missing.
     */
    @Override
    public boolean isBlockingBelreNia() {
        if (repository != null && repository.getAppUtil() != null &&
                repository.getAppUtil().getBrightSpeed() != null) {
            return repository.getAppUtil().getBrightSpeed().isIsBlockingBelreNia();
        }
        return false;
    }

    @Override
    public Single<String> validateSerialNo(String serialNo) {
        return modemApi.getEulaText(serialNo)
                .flatMap(serialNo1 -> emitSerial(serialNo1));
    }

    @Override
    public void setScanningEnabled(boolean isScanningStarted) {
        repository.setScanningStarted(isScanningStarted);
    }

    @Override
    public void saveLookUpModem(LookUpModemDto lookUpModem) {
        repository.setLookUpModem(lookUpModem);
    }

    @Override
    public String getPreferenceValue(PreferenceStore.PreferenceKey key) {
        return preferences.getString2(key);
    }

    @Override
    public void setPreferenceValue(PreferenceStore.PreferenceKey key, String value) {
        preferences.putString(key, value);
    }

    @Override
    public String getBelreNiaCustomerCare() {
        // Returns the empty string when the call-us model or its BelreNia phone entry is missing.
        CallUsModel callUsData = repository.getCallUsModel();
        if (callUsData != null) {
            PhoneNoBean phoneNo = callUsData.getBelreNiaPhoneNumber();
            if (phoneNo != null) {
                return phoneNo.getBelreNiaCustomerCare();
            }
        }
        return "";
    }

    /**
     * Eligibility requires a cached modem with no 34S profile and POST_PAY billing. For a CRIS
     * account (any case), the modem-account type must be a key of the configured cRIS map. For an
     * ENS account with a non-null sub-type, the type must be a key of the eNS map, and its list
     * must be either empty or contain the sub-type. With eNS {B: [X]}, type B with sub-type X
     * qualifies and sub-type Y does not, while {B: []} admits any sub-type. Any other account
     * type, or missing configuration, gives false.
     */
    @Override
    public boolean isEligibleForBelreNia() {
        boolean isEligible = false;
        LookUpModemDto modemDto = getLookUpModem();
        if (modemDto != null && modemDto.getModem() != null) {
            boolean has34SProfile = modemDto.getModem().getHas34SProfile();
            String billingType = modemDto.getModem().getBillingType() != null ? modemDto.getModem().getBillingType() : "";
            if (!has34SProfile && billingType.equals("POST_PAY")) {
                if (repository != null && repository.getLookUpModem() != null && repository.getAppUtil() != null && repository.getAppUtil().getBelreNia() != null
                        && (modemDto.getModem().getModemAccountType() != null &&
                        repository.getAppUtil().getBelreNia().getIncludedAcct() != null && modemDto.getModem().getAccountType() != null)) {
                    if (modemDto.getModem().getAccountType().equalsIgnoreCase("CRIS") && repository.getAppUtil().getBelreNia().getIncludedAcct().cRIS != null) {
                        isEligible = repository.getAppUtil().getBelreNia().getIncludedAcct().cRIS.containsKey(modemDto.getModem().getModemAccountType());

                    } else if (modemDto.getModem().getModemAccountSubType() != null && modemDto.getModem().getAccountType().equalsIgnoreCase("ENS") &&
                            repository.getAppUtil().getBelreNia().getIncludedAcct().geteNS() != null
                            && repository.getAppUtil().getBelreNia().getIncludedAcct().geteNS().containsKey(modemDto.getModem().getModemAccountType())
                            && (repository.getAppUtil().getBelreNia().getIncludedAcct().geteNS().get(modemDto.getModem().getModemAccountType()).isEmpty()
                            || repository.getAppUtil().getBelreNia().getIncludedAcct().geteNS().get(modemDto.getModem().getModemAccountType()).contains(
                            modemDto.getModem().getModemAccountSubType()))) {
                        isEligible = true;
                    }
                }
            }
        }
        return isEligible;
    }

    @Override
    public boolean isLoggedIn() {
        // Login state persists in the LOGGED_IN preference rather than in the cache.
        return preferences.getBoolean2(PreferenceStore.PreferenceKey.LOGGED_IN);
    }

    @Override
    public void setCameraPermissionDeniedPermanently(boolean isCameraPermissionDeniedPermanently) {
        this.preferences.putBoolean(PreferenceStore.PreferenceKey.IS_CAMERA_PERMISSION_DENIED_PERMANENTLY, isCameraPermissionDeniedPermanently);
    }

    @Override
    public boolean isSessionActive() {
        // The session flag lives in the cache, unlike the login and camera flags, which are kept
        // in preferences.
        return repository.isSessionActive();
    }

    @Override
    public void setSessionActive(boolean isSessionActive) {
        repository.setSessionActive(isSessionActive);
    }

    @Override
    public boolean isCameraPermissionDeniedPermanently() {
        return this.preferences.getBoolean2(PreferenceStore.PreferenceKey.IS_CAMERA_PERMISSION_DENIED_PERMANENTLY);
    }

    @Override
    public boolean hasWifiNetworks() {
        // Only the first two SSID entries are checked, so a match at index 2 or later does not
        // count.
        return getLookUpModem() != null && getLookUpModem().getModem() != null && getLookUpModem().getModem().getSsidList() != null && (hasSsidAt(0) || hasSsidAt(1));

    }

    @Override
    public String getFirmwareUpgradeCheck() {
        // Defaults to "yes" only when AppUtil or its BelreNia section is missing; when the section
        // is present, its value is returned as is, even if null.
        AppUtil appUtil = getAppUtil();
        BelreNia belreNia = appUtil != null ? appUtil.getBelreNia() : null;
        return belreNia != null ? belreNia.getFirmwareUpgradeCheck() : "yes";
    }

    @Override
    public boolean isCameraPermissionForScanCalled() {
        return this.preferences.getBoolean2(PreferenceStore.PreferenceKey.CAMERA_PERMISSION_FOR_SCAN_CALLED);
    }

    @Override
    public String getSerialNumber() {
        return repository.getSerialNumber();
    }

    @Override
    public ModemQRCode getModemQRCode() {
        return repository.getModemQRCode();
    }

    @Override
    public AppUtil getAppUtil() {
        return repository != null ? repository.getAppUtil() : null;
    }

    @Override
    public String getCtlOnLink() {
        // Returns the empty string when the configuration or its link is absent.
        return repository.getAppUtil() != null && repository.getAppUtil().getBelreNia() != null
                && repository.getAppUtil().getBelreNia().getCtlOn().getLink() != null ?
                repository.getAppUtil().getBelreNia().getCtlOn().getLink() : "";
    }

    @Override
    public long getLookUpModemRetryDelay() {
        if (repository != null && repository.getAppUtil() != null) {
            AppUtil appUtil = repository.getAppUtil();
            if (appUtil.getBelreNia() != null) {
                BelreNia belreNia = appUtil.getBelreNia();
                // A configured zero counts as unset and falls back to 50.
                if (belreNia.getLookUpModemRetryDelayInSec() != 0)
                    return belreNia.getLookUpModemRetryDelayInSec();

            }

        }
        return 50L;
    }

    @Override
    public Single<Result<LookUpModemWrapper>> lookUpModemData(String qrCoreValue, boolean isModemAddedToCallUsList,
                                                            String serialNo, int retryCount) {
        // The stop flag defaults to false when the BelreNia section is missing.
        AppUtil appUtil = repository.getAppUtil();
        BelreNia belreNia = appUtil != null ? appUtil.getBelreNia() : null;
        boolean isStopBelreNia = belreNia != null ? belreNia.isStopBelreNia() : false;
        // The request carries the stored MODEM_SCAN preference, the serial, the current formatted
        // date, the stop flag, the caller's call-us flag and the cached lookup parameter.
        LookUpModemRequest request = new LookUpModemRequest(preferences.getString2(PreferenceStore.PreferenceKey.MODEM_SCAN)
                , serialNo, deviceInfoProvider.getFormattedDate(), isStopBelreNia, isModemAddedToCallUsList,
                repository.getLookUpModemParam());

        // The DTO is cached first and then mapped. If the API Single fails, both steps are skipped
        // and the error reaches the subscriber.
        return modemApi.lookUpModem("https://modem-service.example/preauth/consmobile/preLogin/belrenia/lookUpModemDataBySerialNoOrMacId", request)
                .flatMap(lookUpModemDto -> emitLookUpModem(lookUpModemDto))
                .flatMap(result -> buildLookUpResult(serialNo, retryCount, (Result) result));
    }

    @Override
    public String getSavedSerialNo() {
        // An empty saved serial is normalised to null, so callers only need a null check.
        return repository.getSavedSerialNo() != null && repository.getSavedSerialNo().length() > 0 ? repository.getSavedSerialNo() : null;
    }

    @Override
    public void setModemQRCode(ModemQRCode modemQRCode) {
        repository.setModemQRCode(modemQRCode);
    }

    // True when the SSID at the given index is part of the network the device is connected to.
    @Override
    public boolean hasSsidAt(int retryCount) {
        // Expects a cached DTO with a modem. The size check means index 1 needs at least two
        // entries. The match is a substring test, so a connected network named HomeNet-5G matches
        // a listed HomeNet, and an empty current SSID never matches.
        return getLookUpModem().getModem().getSsidList() != null &&
                getLookUpModem().getModem().getSsidList().size() >= (retryCount + 1) &&
                getLookUpModem().getModem().getSsidList().get(retryCount) != null &&
                !TextUtils.isEmpty(getLookUpModem().getModem().getSsidList().get(retryCount).getSSIDName()) &&
                getCurrentSsid().length() > 0 &&
                getCurrentSsid().contains(getLookUpModem().getModem().getSsidList().get(retryCount).getSSIDName());
    }
}
