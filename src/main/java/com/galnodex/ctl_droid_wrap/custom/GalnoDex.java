package com.galnodex.ctl_droid_wrap.custom;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.mobile.Analytics;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.common.KeepAliveBus;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.model.LayerResponse;
import com.galnodex.ctl_droid_wrap.model.WifiSettings;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.AppConfigResponse;
import com.galnodex.ctl_droid_wrap.model.BelreNiaInfo;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevicesResponse;
import com.galnodex.ctl_droid_wrap.model.CustomerDetails;
import com.galnodex.ctl_droid_wrap.model.CustomerInfo;
import com.galnodex.ctl_droid_wrap.model.LoginInfo;
import com.galnodex.ctl_droid_wrap.model.MigrationDetails;
import com.galnodex.ctl_droid_wrap.model.SelectedAccount;
import com.galnodex.ctl_droid_wrap.model.SessionToken;
import com.galnodex.ctl_droid_wrap.model.StatusItem;
import com.galnodex.ctl_droid_wrap.model.SupportContact;
import com.galnodex.ctl_droid_wrap.model.UserProfile;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

/**
 * The application state of the older screens (activities on BaseActivity): the session, the
 * signed-in account's data, the app config and their API client. The app's one Application,
 * GalnoDexApp, is a GalnoDex, so these screens' cast of getApplication() holds.
 */
public abstract class GalnoDex extends Application {
    private final KeepAliveBus keepAliveBus = new KeepAliveBus();
    private ApiService apiService;
    private SessionToken sessionToken;
    private AppConfigResponse appConfig;
    private AccountDetailsResponse accountDetails;
    private AccountData accountData;
    private SelectedAccount selectedAccount;
    private CustomerDetails customerDetails;
    private CustomerInfo customerInfo;
    private LoginInfo loginInfo;
    private UserProfile userProfile;
    private UserAccount userAccount;
    private BelreNiaInfo belreNiaInfo;
    private MigrationDetails migrationDetails;
    private AddProfileResponse profilesResponse;
    private ConnectedDevicesResponse connectedDevicesResponse;
    private String accountNumber;
    private String loginSource;
    private String domain;
    private String cardExpiryStatus;
    private boolean loggedIn;
    private boolean accountSuspended;
    private boolean cardExpiring;
    private boolean ratingReset;
    private boolean accountRefreshPending;
    private boolean accountSwitchPending;
    private boolean updateSnackbarHidden;
    private boolean timerEnabled;
    private boolean existingProfile;
    private boolean immediateUpdateRequired;
    private boolean flexibleUpdateAvailable;
    private boolean forceUpgrade;
    private boolean optionalUpgrade;
    private int idleTimeout;
    private long refreshIntervalMillis;
    private String generalSetting;

    /** One API service per app run, built from the first screen's client config. */
    public ApiService getApiService(ApiClientConfig apiClientConfig) {
        if (apiService == null) {
            apiService = apiClientConfig.getApiService();
        }
        return apiService;
    }

    /** The same as getApiService (the name the account dialog uses). */
    public ApiService createApiService(ApiClientConfig apiClientConfig) {
        return getApiService(apiClientConfig);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public KeepAliveBus getKeepAliveBus() {
        return keepAliveBus;
    }

    public void trackAction(String action) {
        Analytics.trackAction(action, null);
    }

    public void trackState(String state) {
        Analytics.trackState(state, null);
    }

    /** The same as trackAction (the name several screens use). */
    public void logAction(String action) {
        trackAction(action);
    }

    /** The same as trackState (the name several screens use). */
    public void logState(String state) {
        trackState(state);
    }

    /** Tracks the screen with the customer type (e.g. "Existing Customer") beside it. */
    public void trackState(String state, String customerType) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("cd.customerType", customerType);
        Analytics.trackState(state, data);
    }

    /** The same as trackAction (the name the welcome screen uses). */
    public void trackEvent(String action) {
        trackAction(action);
    }

    /** The same as trackState (the name several screens use). */
    public void trackScreen(String state) {
        trackState(state);
    }

    public void trackPageView(String page) {
        Analytics.trackState(page, null);
    }

    /** The same as trackError (the name the enroll screen uses). */
    public void logError(String error) {
        trackError(error);
    }

    public void trackError(String error) {
        Analytics.trackAction("error|" + error, null);
    }

    /** Ends the signed-in session: the token and the signed-in account's data are dropped. */
    public void clearSession() {
        sessionToken = null;
        loginInfo = null;
    }

    /** Drops every account's data loaded while signed in. */
    public void resetData() {
        accountDetails = null;
        accountData = null;
        selectedAccount = null;
        customerDetails = null;
        customerInfo = null;
        userProfile = null;
        profilesResponse = null;
        connectedDevicesResponse = null;
        accountNumber = null;
    }

    public SessionToken getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(SessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** The session came from an OAuth sign-in (it holds an access token). */
    public boolean isOAuthLogin() {
        return sessionToken != null && sessionToken.getAccessToken() != null;
    }

    public boolean isCtlIdLogin() {
        return "CTLID".equalsIgnoreCase(loginSource);
    }

    public String getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    public AppConfigResponse getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigResponse appConfig) {
        this.appConfig = appConfig;
    }

    public SupportContact getDefaultContact() {
        return appConfig != null ? appConfig.getDefaultContact() : null;
    }

    public SupportContact getAlternateContact() {
        return appConfig != null ? appConfig.getAlternateContact() : null;
    }

    public AccountDetailsResponse getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetailsResponse accountDetails) {
        this.accountDetails = accountDetails;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;
    }

    public SelectedAccount getSelectedAccount() {
        return selectedAccount;
    }

    public void setSelectedData(SelectedAccount selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    /** The customer type for analytics, from the customer record. */
    public String getCustomerType() {
        return customerInfo != null ? customerInfo.getCustomer() : null;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /** What the Wi-Fi self-install knows of the account it enrolls. */
    public BelreNiaInfo getBelreNiaInfo() {
        return belreNiaInfo;
    }

    /** The same as getBelreNiaInfo (the name the profile step uses). */
    public BelreNiaInfo getBelreNiaData() {
        return belreNiaInfo;
    }

    public void setBelreNiaInfo(BelreNiaInfo belreNiaInfo) {
        this.belreNiaInfo = belreNiaInfo;
    }

    public AppConfigResponse.SettingsConfig getSettingsConfig() {
        return appConfig != null ? appConfig.getSettingsConfig() : null;
    }

    public MigrationDetails getMigrationDetails() {
        return migrationDetails;
    }

    public void setMigrationDetails(MigrationDetails migrationDetails) {
        this.migrationDetails = migrationDetails;
    }

    /** The signed-in user has an account migration under way. */
    public boolean isC2eMigrationUser() {
        return migrationDetails != null && migrationDetails.getData() != null && migrationDetails.getData().getMigration() != null;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public AddProfileResponse getProfilesResponse() {
        return profilesResponse;
    }

    public ConnectedDevicesResponse getConnectedDevicesResponse() {
        return connectedDevicesResponse;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /** The sign-in's domain ("34S_SimplePay" for SimplePay users, else empty). */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /** A SimplePay (prepaid) user: signed in to the SimplePay domain. */
    public boolean isSimplePayUser() {
        return domain != null && domain.contains("SimplePay");
    }

    /** The SimplePay feature is switched on in the app config. */
    public boolean isSimplePayEnabled() {
        return appConfig != null && appConfig.getFeatureFlags() != null && appConfig.getFeatureFlags().isSimplePayEnabled();
    }

    /** The SimplePay account's status, from the account details. */
    public StatusItem getSimplePayStatusInfo() {
        return accountDetails != null && accountDetails.getStatus() != null ? new StatusItem(accountDetails.getStatus()) : null;
    }

    /** A SimplePay account that is set up: it has a status. */
    public boolean isSimplePayActive() {
        return isSimplePayUser() && accountDetails != null && accountDetails.getStatus() != null;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isAccountSuspended() {
        return accountSuspended;
    }

    public void setAccountSuspended(boolean accountSuspended) {
        this.accountSuspended = accountSuspended;
    }

    public boolean isCardExpiring() {
        return cardExpiring;
    }

    public void setCardExpiring(boolean cardExpiring) {
        this.cardExpiring = cardExpiring;
    }

    public String getCardExpiryStatus() {
        return cardExpiryStatus;
    }

    public void setCardExpiryStatus(String cardExpiryStatus) {
        this.cardExpiryStatus = cardExpiryStatus;
    }

    /** The in-app rating prompt is off for this run once the rating count was reset. */
    public boolean isRatingDisabled() {
        return ratingReset;
    }

    public void setRatingReset(boolean ratingReset) {
        this.ratingReset = ratingReset;
    }

    public boolean isAccountRefreshPending() {
        return accountRefreshPending;
    }

    public void setAccountRefreshPending(boolean accountRefreshPending) {
        this.accountRefreshPending = accountRefreshPending;
    }

    public boolean isAccountSwitchPending() {
        return accountSwitchPending;
    }

    public void setAccountSwitchPending(boolean accountSwitchPending) {
        this.accountSwitchPending = accountSwitchPending;
    }

    public boolean isUpdateSnackbarHidden() {
        return updateSnackbarHidden;
    }

    public void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    /** The idle timeout of the session timer, in seconds. */
    public void setIdleTimeout(int idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public void setRefreshIntervalMillis(long refreshIntervalMillis) {
        this.refreshIntervalMillis = refreshIntervalMillis;
    }

    public long getRefreshIntervalMillis() {
        return refreshIntervalMillis;
    }

    public void setGeneralSetting(String generalSetting) {
        this.generalSetting = generalSetting;
    }

    public String getGeneralSetting() {
        return generalSetting;
    }

    /** A newer version must be installed before signing in. */
    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /** A newer version is offered. */
    public void setOptionalUpgrade(boolean optionalUpgrade) {
        this.optionalUpgrade = optionalUpgrade;
    }

    public boolean isOptionalUpgrade() {
        return optionalUpgrade;
    }

    /** The welcome menu offers the Wi-Fi self-install (per the app config). */
    public boolean useIntroMenu() {
        return appConfig != null && appConfig.getFeatureFlags() != null && appConfig.getFeatureFlags().isSelfInstallEnabled();
    }

    /** An update that must be installed is waiting to be offered. */
    public boolean isImmediateUpdateRequired() {
        return immediateUpdateRequired;
    }

    public void setImmediateUpdateRequired(boolean immediateUpdateRequired) {
        this.immediateUpdateRequired = immediateUpdateRequired;
    }

    /** An optional update is waiting to be offered. */
    public boolean isFlexibleUpdateAvailable() {
        return flexibleUpdateAvailable;
    }

    public void setFlexibleUpdateAvailable(boolean flexibleUpdateAvailable) {
        this.flexibleUpdateAvailable = flexibleUpdateAvailable;
    }

    /** The same as isImmediateUpdateRequired (the name the welcome screen uses). */
    public boolean isPendingCancel() {
        return immediateUpdateRequired;
    }

    public void setPendingCancel(boolean pending) {
        immediateUpdateRequired = pending;
    }

    /** The same as isFlexibleUpdateAvailable (the name the welcome screen uses). */
    public boolean isPendingPrompt() {
        return flexibleUpdateAvailable;
    }

    public void setPendingPrompt(boolean pending) {
        flexibleUpdateAvailable = pending;
    }

    /** The self-install signs in to a profile that already exists. */
    public void setExistingProfile(boolean existingProfile) {
        this.existingProfile = existingProfile;
    }

    public boolean isExistingProfile() {
        return existingProfile;
    }

    /** The support contact the older screens call and show (the default one of the app config). */
    public SupportContact getContactInfo() {
        return getDefaultContact();
    }

    /** The same as trackState (the name the fixed-wireless screens use). */
    public void trackPageState(String state) {
        trackState(state);
    }

    /** The app config under the names the older screens use. */
    public AppConfigResponse getConfig() {
        return appConfig;
    }

    public AppConfigResponse getConfiguration() {
        return appConfig;
    }

    /** Screen views under the other names the older screens use (all tracked as states). */
    public void trackPageLoad(String state) {
        trackState(state);
    }

    public void trackPage(String state) {
        trackState(state);
    }

    public void trackView(String state) {
        trackState(state);
    }

    public void trackScreenView(String state) {
        trackState(state);
    }

    public void trackDialogView(String state) {
        trackState(state);
    }

    public void trackPopupState(String state) {
        trackState(state);
    }

    public void trackErrorPage(String state) {
        trackState(state);
    }

    public void trackErrorState(String state) {
        trackState(state);
    }

    /** Taps under the other names the older screens use (all tracked as actions). */
    public void trackClick(String action) {
        trackAction(action);
    }

    public void trackLink(String action) {
        trackAction(action);
    }

    public void trackSelection(String action) {
        trackAction(action);
    }

    /** A tap on a screen: the screen's name followed by the tapped element ("screen|link|x"). */
    public void trackClick(String screenName, String action) {
        trackAction(joinPath(screenName, action));
    }

    /** An alert card shown on a screen. */
    public void trackAlert(String screenName, String alert) {
        trackState(joinPath(screenName, alert));
    }

    private static String joinPath(String screenName, String element) {
        if (screenName == null || screenName.isEmpty()) {
            return element;
        }
        return element.startsWith("|") ? screenName + element : screenName + "|" + element;
    }

    private LayerResponse layerResponse;
    private WifiSettings wifiSettings;

    /** The support contact the self-install popups call (the default one of the app config). */
    public SupportContact getContactDetails() {
        return getDefaultContact();
    }

    /** The self-install layer answer (help links); null until set. */
    public LayerResponse getLayerResponse() {
        return layerResponse;
    }

    public void setLayerResponse(LayerResponse layerResponse) {
        this.layerResponse = layerResponse;
    }

    /** The Wi-Fi network the self-install set up; null until set. */
    public WifiSettings getWifiSettings() {
        return wifiSettings;
    }

    public void setWifiSettings(WifiSettings wifiSettings) {
        this.wifiSettings = wifiSettings;
    }

    private String notificationCount = "";
    private boolean notificationBadgeShown;

    /** The unread alert count the header's notification button shows ("" for none). */
    public String getNotificationCount() {
        return notificationCount;
    }

    public String getNotificationBadgeText() {
        return notificationCount;
    }

    /** Stores the alert count as text and whether the badge shows it. */
    public void setNotificationCount(String count, boolean showBadge) {
        notificationCount = count == null ? "" : count;
        notificationBadgeShown = showBadge;
    }

    public boolean isNotificationBadgeShown() {
        return notificationBadgeShown;
    }

    /** The same as isSimplePayUser (the name the prepaid contact screen uses). */
    public boolean isSimplePayAccount() {
        return isSimplePayUser();
    }

    // ---- Added by legacy-support: the contact and support screens ----
    private com.galnodex.ctl_droid_wrap.model.CrisProfile crisProfile;
    private boolean specialAccount;

    /** The signed-in line's number (the account's WTN). */
    public String getPhoneNumber() {
        return userAccount != null ? userAccount.getWtn() : null;
    }

    /** The managed account's numbers as the contact screens pass them on: its line and its billing number. */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers getAccountNumbers() {
        com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers numbers = new com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers();
        numbers.setPhoneNumber(getPhoneNumber());
        numbers.setInternetNumber(getPhoneNumber());
        numbers.setBillingNumber(getAccountNumber());
        return numbers;
    }

    /** The same as getLoginSource (the contact screen's name). */
    public String getLoginType() {
        return getLoginSource();
    }

    /**
     * The account as the self-install and contact screens read it: the modem's encryption modes
     * and the account's verification (from the self-install answers) and its billing system
     * (from the account details).
     */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo2 getAccountInfo() {
        java.util.ArrayList<String> modes = accountData != null && accountData.getData() != null ? accountData.getData().getEncryptionModes() : null;
        Boolean verified = accountData != null && accountData.getDetails() != null ? accountData.getDetails().getAccountVerified() : null;
        String billingSystem = getAccountDetails() != null ? getAccountDetails().getBillingSystem() : null;
        return new com.galnodex.ctl_droid_wrap.model.AccountInfo2(modes, verified, billingSystem,
                userAccount != null ? userAccount.getFirstName() : "", userAccount != null ? userAccount.getLastName() : "",
                userAccount != null ? String.valueOf(userAccount.getCustomerAccountTenure()) : null, isSimplePayAccount(),
                getAccountDetails() != null && getAccountDetails().isOrderInProgress());
    }

    /** The CTLID profile the session was served from (null until a sign-in sets it). */
    public com.galnodex.ctl_droid_wrap.model.CrisProfile getCrisProfile() {
        return crisProfile;
    }

    public void setCrisProfile(com.galnodex.ctl_droid_wrap.model.CrisProfile crisProfile) {
        this.crisProfile = crisProfile;
    }

    /** A special account is read like a CTLID sign-in: from its CRIS profile. */
    public boolean isSpecialAccount() {
        return specialAccount;
    }

    public void setSpecialAccount(boolean specialAccount) {
        this.specialAccount = specialAccount;
    }

    // ---- Added by legacy-support: the account settings screens ----
    private com.galnodex.ctl_droid_wrap.model.BillingAccount billingInfo;
    private com.galnodex.ctl_droid_wrap.model.OrderDetails orderDetails;

    public void setBillingInfo(com.galnodex.ctl_droid_wrap.model.BillingAccount billingInfo) {
        this.billingInfo = billingInfo;
    }

    /** The signed-in billing account (number, nickname, billing e-mail, billing system). */
    public com.galnodex.ctl_droid_wrap.model.BillingAccount getBillingAccount() {
        return billingInfo;
    }

    /** The signed-in billing account is a service account. */
    public boolean isServiceAccountUser() {
        return billingInfo != null && billingInfo.isServiceAccount();
    }

    /** The managed account is billed under a BAID. */
    public boolean isBaidUser() {
        return userAccount != null && !android.text.TextUtils.isEmpty(userAccount.getBaid());
    }

    /** The account's open order (null when it has none). */
    public com.galnodex.ctl_droid_wrap.model.OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /** The same as getOrderDetails (the name the username and security screens use). */
    public com.galnodex.ctl_droid_wrap.model.OrderDetails getOrderInfo() {
        return orderDetails;
    }

    public void setOrderDetails(com.galnodex.ctl_droid_wrap.model.OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /** The account has an open order. */
    public boolean isOrderInProgress() {
        return orderDetails != null && orderDetails.getOrder() != null;
    }

    /** The signed-in profile may see only part of the account. */
    public boolean isLimitedAccess() {
        return getUserProfile() != null && getUserProfile().isLimitedAccess();
    }

    /** The same as getUserProfile (the password screen's name): the signed-in user's session profile. */
    public UserProfile getUserSession() {
        return getUserProfile();
    }

    /** The same as getAccountDetails (the password screen's name). */
    public AccountDetailsResponse getAccountSummary() {
        return getAccountDetails();
    }

    // ---- Added by legacy-support: the Wi-Fi self-install screens ----
    private String expectedSerialNumber;
    private boolean serialNumberMatched;
    private boolean cameraPermissionDenied;
    private com.galnodex.ctl_droid_wrap.model.ScanResultData qrScanData;
    private long firmwareTimerStartTime;

    /** The modem serial number the account's order expects (null when none is known). */
    public String getExpectedSerialNumber() {
        return expectedSerialNumber;
    }

    public void setExpectedSerialNumber(String expectedSerialNumber) {
        this.expectedSerialNumber = expectedSerialNumber;
    }

    /** The scanned or typed serial is the expected one. */
    public boolean isSerialNumberMatched() {
        return serialNumberMatched;
    }

    public void setSerialNumberMatched(boolean serialNumberMatched) {
        this.serialNumberMatched = serialNumberMatched;
    }

    /** The camera permission was denied for good, so the scan asks the system directly. */
    public boolean isCameraPermissionDenied() {
        return cameraPermissionDenied;
    }

    public void setCameraPermissionDenied(boolean cameraPermissionDenied) {
        this.cameraPermissionDenied = cameraPermissionDenied;
    }

    /** The revisions read from the modem's QR code (null after a barcode read). */
    public com.galnodex.ctl_droid_wrap.model.ScanResultData getQrScanData() {
        return qrScanData;
    }

    public void setQrScanData(com.galnodex.ctl_droid_wrap.model.ScanResultData qrScanData) {
        this.qrScanData = qrScanData;
    }

    /** The firmware-upgrade wait has started (its start time is set). */
    public boolean isFirmwareTimerStarted() {
        return firmwareTimerStartTime > 0;
    }

    /** When the firmware-upgrade wait started (SystemClock.uptimeMillis). */
    public long getFirmwareTimerStartTime() {
        return firmwareTimerStartTime;
    }

    public void setFirmwareTimerStartTime(long firmwareTimerStartTime) {
        this.firmwareTimerStartTime = firmwareTimerStartTime;
    }

    private String scanResult;
    private boolean waitExceeded;
    private boolean firmwareUpgradePending;

    private com.galnodex.ctl_droid_wrap.model.apputil.BelreNia belreNiaConfig() {
        return appConfig != null ? appConfig.getBelreNiaConfig() : null;
    }

    /** How often the modem lookup is tried (0 when the app config sets none). */
    public int getMaxLookupRetries() {
        return belreNiaConfig() != null && belreNiaConfig().getLookUpModemRetry() != null
                ? belreNiaConfig().getLookUpModemRetry().intValue() : 0;
    }

    /** The wait between modem lookups in milliseconds (0 when the app config sets none). */
    public long getRetryDelayMs() {
        return belreNiaConfig() != null ? belreNiaConfig().getLookUpModemRetryDelayInSec() * 1000L : 0;
    }

    /** The app config, whose self-install settings hold the firmware timings. */
    public AppConfigResponse getRules() {
        return appConfig;
    }

    /** The same start time as getFirmwareTimerStartTime (the timer screen's name). */
    public long getTimerStartTime() {
        return firmwareTimerStartTime;
    }

    public void setTimerStartTime(long timerStartTime) {
        this.firmwareTimerStartTime = timerStartTime;
    }

    /** The serial the firmware wait was for (kept once the wait ran out). */
    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public boolean isWaitExceeded() {
        return waitExceeded;
    }

    public void setWaitExceeded(boolean waitExceeded) {
        this.waitExceeded = waitExceeded;
    }

    /** A firmware upgrade was seen pending, so its end is reported once. */
    public boolean isFirmwareUpgradePending() {
        return firmwareUpgradePending;
    }

    public void setFirmwareUpgradePending(boolean firmwareUpgradePending) {
        this.firmwareUpgradePending = firmwareUpgradePending;
    }

    /** The modem lookup's answer (the same as getAccountData), which the following self-install screens read. */
    public com.galnodex.ctl_droid_wrap.model.AccountData getModemData() {
        return accountData;
    }

    public void setModemData(com.galnodex.ctl_droid_wrap.model.AccountData modemData) {
        this.accountData = modemData;
    }

    private boolean firmwareAvailable;

    /** The same as getAppConfig (the first interstitial reads the self-install settings from it). */
    public AppConfigResponse getAccountConfig() {
        return appConfig;
    }

    /** The same as getWifiSettings: the modem's Wi-Fi network the self-install joins. */
    public WifiSettings getWifiNetwork() {
        return getWifiSettings();
    }

    /** The same as getMaxLookupRetries (the first interstitial's name). */
    public int getLookupRetryCount() {
        return getMaxLookupRetries();
    }

    /** The same as getRetryDelayMs (the first interstitial's name). */
    public long getLookupTimeout() {
        return getRetryDelayMs();
    }

    /** The same start time as setFirmwareTimerStartTime (the first interstitial's name). */
    public void setFirmwareCheckStartTime(long firmwareCheckStartTime) {
        setFirmwareTimerStartTime(firmwareCheckStartTime);
    }

    /** The modem's firmware has an update available. */
    public boolean isFirmwareAvailable() {
        return firmwareAvailable;
    }

    public void setFirmwareAvailable(boolean firmwareAvailable) {
        this.firmwareAvailable = firmwareAvailable;
    }

    /** The last lookup found the modem on firmware that needs no upgrade. */
    public boolean isFirmwareUpgraded() {
        return accountData != null && accountData.getModemData() != null && !accountData.getModemData().isFirmwareUpgradeRequired();
    }

    private boolean fromBelreNia;
    private com.galnodex.ctl_droid_wrap.model.UserState userState;

    /** A sign-in answered: the user counts as signed in and the keep-alive starts its idle count. */
    public void startSession() {
        setLoggedIn(true);
        keepAliveBus.post("KEEP_ALIVE_CONT");
    }

    /** The same as isLoggedIn (the self-install end screens' name). */
    public boolean isSignedIn() {
        return isLoggedIn();
    }

    /** The login screen is opened from the self-install (it then offers to add the account). */
    public void setLoginFlag(boolean fromBelreNia) {
        this.fromBelreNia = fromBelreNia;
    }

    /** The signed-out user's service lookup (null until the session has one). */
    public com.galnodex.ctl_droid_wrap.model.UserState getUserState() {
        return userState;
    }

    public void setUserState(com.galnodex.ctl_droid_wrap.model.UserState userState) {
        this.userState = userState;
    }

    private boolean wifiDataUpdated;
    private boolean wifiConnectionFailed;
    private String previousSsid;

    /** The modem's Wi-Fi data: the lookup answer (the same as getAccountData), whose data lists the networks. */
    public com.galnodex.ctl_droid_wrap.model.AccountData getWifiData() {
        return accountData;
    }

    /** The encryption modes the modem offers (null before the lookup answered). */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo2 getEncryptionModes() {
        return accountData != null ? getAccountInfo() : null;
    }

    /** The personalized network names and key were written back, so the following screens show them. */
    public boolean isWifiDataUpdated() {
        return wifiDataUpdated;
    }

    public void setWifiDataUpdated(boolean wifiDataUpdated) {
        this.wifiDataUpdated = wifiDataUpdated;
    }

    /** Joining the personalized network failed (the nice-work screen says so). */
    public boolean isWifiConnectionFailed() {
        return wifiConnectionFailed;
    }

    public void setWifiConnectionFailed(boolean wifiConnectionFailed) {
        this.wifiConnectionFailed = wifiConnectionFailed;
    }

    /** The network the phone was on before the personalize request. */
    public String getPreviousSsid() {
        return previousSsid;
    }

    public void setPreviousSsid(String previousSsid) {
        this.previousSsid = previousSsid;
    }

    private boolean addAccountToProfile;

    /** The same as isLoggedIn (the nice-work screen's name). */
    public boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    /** After the self-install, the signed-in user is offered to add the account to the profile. */
    public boolean isAddAccountToProfile() {
        return addAccountToProfile;
    }

    public void setAddAccountToProfile(boolean addAccountToProfile) {
        this.addAccountToProfile = addAccountToProfile;
    }

    /** The same flag as isWifiDataUpdated: the personalized names were written back. */
    public boolean isWifiPersonalized() {
        return wifiDataUpdated;
    }

    public void setWifiPersonalized(boolean wifiPersonalized) {
        this.wifiDataUpdated = wifiPersonalized;
    }

    /** The same flag as isWifiConnectionFailed: joining the personalized network failed. */
    public boolean isPersonalizeWifiError() {
        return wifiConnectionFailed;
    }

    public void setPersonalizeWifiError(boolean personalizeWifiError) {
        this.wifiConnectionFailed = personalizeWifiError;
    }

    /** The user browses signed out (a guest of the support screens). */
    public boolean isGuestUser() {
        return !isLoggedIn();
    }

    private java.util.ArrayList<String> accountNumberList = new java.util.ArrayList<>();

    /** The account numbers on the signed-in profile (the add-account screen adds to them). */
    public java.util.ArrayList<String> getAccountNumberList() {
        return accountNumberList;
    }

    public void setAccountNumbers(java.util.ArrayList<String> accountNumbers) {
        this.accountNumberList = accountNumbers;
    }

    /** The signed-out user's service, from the user state (null until the session has one). */
    public com.galnodex.ctl_droid_wrap.model.UserState.ServiceInfo getServiceInfo() {
        return userState != null ? userState.getServiceInfo() : null;
    }

    /** The account the sign-in answered with (its type and number). */
    public UserAccount getAuthInfo() {
        return getUserAccount();
    }

    private boolean notificationPrefsUpdated;

    /** The signed-in profile's session is restricted (the settings hide what it may not change). */
    public boolean isRestrictedUser() {
        return getUserProfile() != null && getUserProfile().isRestricted();
    }

    /** The same as getUserProfile (the settings screen's name): the session's user profile. */
    public UserProfile getSession() {
        return getUserProfile();
    }

    /** The notification preferences were saved, so the settings screen confirms it once. */
    public boolean isNotificationPrefsUpdated() {
        return notificationPrefsUpdated;
    }

    public void setNotificationPrefsUpdated(boolean notificationPrefsUpdated) {
        this.notificationPrefsUpdated = notificationPrefsUpdated;
    }

    /** The same as getNotificationBadgeText (the support screen's name). */
    public String getNotificationText() {
        return getNotificationBadgeText();
    }

    private com.galnodex.ctl_droid_wrap.model.NotificationPreferences notificationPreferences;

    public com.galnodex.ctl_droid_wrap.model.NotificationPreferences getNotificationPreferences() {
        return notificationPreferences;
    }

    /** The account's notification preferences as last saved. */
    public void setNotificationPreferences(com.galnodex.ctl_droid_wrap.model.NotificationPreferences notificationPreferences) {
        this.notificationPreferences = notificationPreferences;
    }

    /** The same flag as setNotificationPrefsUpdated: the settings screen confirms the save once. */
    public void setPreferencesUpdated(boolean preferencesUpdated) {
        setNotificationPrefsUpdated(preferencesUpdated);
    }

    /** The app config's feature switches (null before the config loaded). */
    public com.galnodex.ctl_droid_wrap.model.FeatureFlags getFeatureFlags() {
        return appConfig != null ? appConfig.getFeatureFlags() : null;
    }
}
