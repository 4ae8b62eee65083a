/*
 * Holds, for the whole process, the data the older screens pass to one another. One screen sets a
 * plain field and a later one reads it. Many methods are other names for the same field or call.
 * Derived answers such as isSimplePayUser, getAccountInfo or getNextPaymentAmount are worked out
 * from the fields at each call. No field is guarded by a lock, and none is written to disk. Only
 * getPreferences reaches storage, so everything else is lost with the process. Every tracking
 * method ends in the Analytics library's trackState or trackAction.
 */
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
    /**
     * A single bus for the process; getKeepAliveBus, getAnalytics and getKeepAliveHandler all
     * return this instance, and startSession and refreshSession post on it.
     */
    private final KeepAliveBus keepAliveBus = new KeepAliveBus();
    /**
     * Built on the first getApiService call and kept for the process; clearSession and resetData
     * leave it in place.
     */
    private ApiService apiService;
    /**
     * Read by isOAuthLogin and isAuthenticatedUser; clearSession nulls it.
     */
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
    /**
     * Cleared by resetData but not by clearSession, so a sign-out that calls only clearSession
     * keeps it.
     */
    private String accountNumber;
    private String loginSource;
    /**
     * Tested only as a substring in isSimplePayUser.
     */
    private String domain;
    private String cardExpiryStatus;
    /**
     * Set true by startSession; neither clearSession nor resetData touches it, so it stays true
     * until setLoggedIn(false).
     */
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
    /**
     * Zero until setIdleTimeout is called.
     */
    private int idleTimeout;
    private long refreshIntervalMillis;
    private String generalSetting;

    /** One API service per app run, built from the first screen's client config. */
    public ApiService getApiService(ApiClientConfig apiClientConfig) {
        // The first config passed wins: later calls get the cached service and never read their
        // argument, even with a different config.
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
        // A private file named after the package plus "_preferences", the same name the platform
        // gives default shared preferences, so both reach one file.
        return getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public KeepAliveBus getKeepAliveBus() {
        return keepAliveBus;
    }

    public void trackAction(String action) {
        // No context data is attached; only the action name is sent.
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
        // The key is written even when customerType is null, so the state then goes out with a
        // null customer type.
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
        // Errors are sent as actions prefixed "error|": trackError("timeout") sends the action
        // "error|timeout", not a state.
        Analytics.trackAction("error|" + error, null);
    }

    /** Ends the signed-in session: the token and the signed-in account's data are dropped. */
    public void clearSession() {
        // loggedIn, the account data and the app config keep their values; a full sign-out also
        // needs resetData and setLoggedIn(false).
        sessionToken = null;
        loginInfo = null;
    }

    /** Drops every account's data loaded while signed in. */
    public void resetData() {
        // Only account-level fields: the session token, app config, bill summary, self-install
        // data and the account number list keep their values.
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
        // Only a non-null access token counts; a token object without one is not treated as OAuth.
        return sessionToken != null && sessionToken.getAccessToken() != null;
    }

    public boolean isCtlIdLogin() {
        // Case-insensitive, so "ctlid" counts too; a null source gives false.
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
        // Null until setAppConfig supplies a config, and null when that config has no default
        // contact.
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

    /**
     * Stores the selected account despite the setter's name; getSelectedAccount reads it back.
     */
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
        // Null while no customer info is set; setCustomerInfo fills it.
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
        // All three levels must be non-null; a migration response without data counts as no
        // migration.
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
        // A case-sensitive substring test: "34S_SimplePay" gives true, while "simplepay" or a null
        // domain gives false.
        return domain != null && domain.contains("SimplePay");
    }

    /** The SimplePay feature is switched on in the app config. */
    public boolean isSimplePayEnabled() {
        return appConfig != null && appConfig.getFeatureFlags() != null && appConfig.getFeatureFlags().isSimplePayEnabled();
    }

    /** The SimplePay account's status, from the account details. */
    public StatusItem getSimplePayStatusInfo() {
        // A new StatusItem wraps the status on every call, so callers never share one instance.
        return accountDetails != null && accountDetails.getStatus() != null ? new StatusItem(accountDetails.getStatus()) : null;
    }

    /** A SimplePay account that is set up: it has a status. */
    public boolean isSimplePayActive() {
        // Any non-null status passes, so a status of "PENDING" or "SUSPENDED" also counts as
        // active here.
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
        // Only setRatingReset changes it; isSurveyDisabled reads the same value.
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
        // Shares immediateUpdateRequired: setPendingCancel(true) also makes
        // isImmediateUpdateRequired true, and the reverse.
        return immediateUpdateRequired;
    }

    public void setPendingCancel(boolean pending) {
        immediateUpdateRequired = pending;
    }

    /** The same as isFlexibleUpdateAvailable (the name the welcome screen uses). */
    public boolean isPendingPrompt() {
        // Shares flexibleUpdateAvailable with isFlexibleUpdateAvailable and
        // setFlexibleUpdateAvailable.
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
        // ("billing", "link|pay") sends the action "billing|link|pay".
        trackAction(joinPath(screenName, action));
    }

    /** An alert card shown on a screen. */
    public void trackAlert(String screenName, String alert) {
        // Joined the same way as trackClick, but recorded as a state.
        trackState(joinPath(screenName, alert));
    }

    private static String joinPath(String screenName, String element) {
        // With no screen name the element goes out alone; when a name is given the element must
        // not be null, since startsWith is called on it.
        if (screenName == null || screenName.isEmpty()) {
            return element;
        }
        // A leading "|" on the element is not doubled: ("home", "|link|x") and ("home", "link|x")
        // both give "home|link|x".
        return element.startsWith("|") ? screenName + element : screenName + "|" + element;
    }

    /**
     * Both stay null until their setters run; nothing here clears them.
     */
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

    /**
     * Starts as "", and setNotificationCount turns a null count into "", so readers never get
     * null.
     */
    private String notificationCount = "";
    /**
     * Independent of the count: a count of "3" can be stored with the badge hidden.
     */
    private boolean notificationBadgeShown;

    /** The unread alert count the header's notification button shows ("" for none). */
    public String getNotificationCount() {
        return notificationCount;
    }

    /**
     * Reads the same field as getNotificationCount.
     */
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

    private com.galnodex.ctl_droid_wrap.model.Account account;
    private com.galnodex.ctl_droid_wrap.model.Profile profile;
    private boolean fromBelreNia;
    private boolean accountDetailsLoaded;
    private com.galnodex.ctl_droid_wrap.model.ProfileResponse loginResponse;
    private com.galnodex.ctl_droid_wrap.model.UserSettings userSettings;
    private com.galnodex.ctl_droid_wrap.model.ValidationResponse beltaRoOrder;
    private com.galnodex.ctl_droid_wrap.model.BillingAccount billingInfo;
    private com.galnodex.ctl_droid_wrap.model.AccountResponse.ContactInfo accountContactInfo;
    private com.galnodex.ctl_droid_wrap.model.NotificationPreferences notificationPreferences;

    public com.galnodex.ctl_droid_wrap.model.Account getAccount() {
        return account;
    }

    public void setAccount(com.galnodex.ctl_droid_wrap.model.Account account) {
        this.account = account;
    }

    public com.galnodex.ctl_droid_wrap.model.Profile getProfile() {
        return profile;
    }

    public void setProfile(com.galnodex.ctl_droid_wrap.model.Profile profile) {
        this.profile = profile;
    }

    public boolean isFromBelreNia() {
        return fromBelreNia;
    }

    public void setFromBelreNia(boolean fromBelreNia) {
        this.fromBelreNia = fromBelreNia;
    }

    /**
     * Reads appConfig at each call, so the switches below follow the latest setAppConfig.
     */
    private com.galnodex.ctl_droid_wrap.model.FeatureFlags featureFlags() {
        return appConfig != null ? appConfig.getFeatureFlags() : null;
    }

    /** Smart Lock is switched on in the app config. */
    public boolean isSmartLockEnabled() {
        // A config without feature flags reads as switched off rather than failing.
        return featureFlags() != null && featureFlags().isSmartLockEnabled();
    }

    /** The identity-service sign-in is switched on in the app config. */
    public boolean isGluuEnabled() {
        return featureFlags() != null && featureFlags().isGluuEnabled();
    }

    /** Early-life profiles are switched on in the app config. */
    public boolean isBeltaRoEnabled() {
        return featureFlags() != null && featureFlags().isBeltaRoEnabled();
    }

    /** A sign-in answered: the user counts as signed in and the keep-alive starts its idle count. */
    public void startSession() {
        // refreshSession posts the same event without touching loggedIn; only this method also
        // marks the user signed in.
        setLoggedIn(true);
        keepAliveBus.post("KEEP_ALIVE_CONT");
    }

    public boolean isDarkMode() {
        // Masks uiMode to its night bits and compares with UI_MODE_NIGHT_YES; UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both give false.
        return (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public void setAccountDetailsLoaded(boolean accountDetailsLoaded) {
        this.accountDetailsLoaded = accountDetailsLoaded;
    }

    public void setLoginResponse(com.galnodex.ctl_droid_wrap.model.ProfileResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public void setUserSettings(com.galnodex.ctl_droid_wrap.model.UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public void setBeltaRoOrder(com.galnodex.ctl_droid_wrap.model.ValidationResponse beltaRoOrder) {
        this.beltaRoOrder = beltaRoOrder;
    }

    public void setBillingInfo(com.galnodex.ctl_droid_wrap.model.BillingAccount billingInfo) {
        this.billingInfo = billingInfo;
    }

    /** The managed account's contact details (getContactInfo is the support contact). */
    public void setContactInfo(com.galnodex.ctl_droid_wrap.model.AccountResponse.ContactInfo contactInfo) {
        // Stored apart from getContactInfo, which returns the app config's support contact
        // instead.
        this.accountContactInfo = contactInfo;
    }

    /** The managed account's notification preferences (getPreferences is the app's SharedPreferences). */
    public void setPreferences(com.galnodex.ctl_droid_wrap.model.NotificationPreferences preferences) {
        // Writes notificationPreferences, the same field setNotificationPreferences writes and
        // getNotificationPreferences reads.
        this.notificationPreferences = preferences;
    }

    public com.galnodex.ctl_droid_wrap.model.NotificationPreferences getNotificationPreferences() {
        return notificationPreferences;
    }

    private boolean paymentOutageShown;

    /** The payment-outage message was shown from the config held now. */
    public void setPaymentOutageShown(boolean paymentOutageShown) {
        this.paymentOutageShown = paymentOutageShown;
    }

    /** After an outage message was shown, the config is fetched again to see whether the outage is over. */
    public boolean isConfigRefreshRequired() {
        // The same flag as shouldRefreshConfig: true after setPaymentOutageShown(true) until it is
        // set back to false.
        return paymentOutageShown;
    }

    private com.galnodex.ctl_droid_wrap.model.AccountResponse.ServiceInfo serviceInfo;

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public com.galnodex.ctl_droid_wrap.model.AccountResponse.ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(com.galnodex.ctl_droid_wrap.model.AccountResponse.ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /** A prepaid account that is not set up yet: its account details say PENDING. */
    public boolean isSimplePayPending() {
        // Needs both the SimplePay domain and a status of "PENDING" in any case, so "pending"
        // counts too.
        return isSimplePayUser() && accountDetails != null && "PENDING".equalsIgnoreCase(accountDetails.getStatus());
    }

    private boolean switchedFromLogin;
    private String selectedTab;

    /** The account was switched from the sign-in's account-error dialog. */
    public void setSwitchedFromLogin(boolean switchedFromLogin) {
        this.switchedFromLogin = switchedFromLogin;
    }

    /** The footer tab to show selected ("0" = overview) after a switch of account. */
    public void setSelectedTab(String selectedTab, boolean selected) {
        // With selected false the stored tab is null, whatever tab was passed.
        this.selectedTab = selected ? selectedTab : null;
    }

    private com.galnodex.ctl_droid_wrap.model.UserInfo userInfo;
    private com.galnodex.ctl_droid_wrap.model.BillSummary billSummary;
    private com.galnodex.ctl_droid_wrap.model.OutageResponse outage;
    private com.galnodex.ctl_droid_wrap.model.ShipmentResponse shipments;
    private com.galnodex.ctl_droid_wrap.model.ProductOrderResponse productOrders;
    private com.galnodex.ctl_droid_wrap.model.BillingInvoiceResponse billingInvoices;
    /**
     * The services call's flags, kept apart from the app config's flags that getFeatureFlags
     * returns.
     */
    private com.galnodex.ctl_droid_wrap.model.FeatureFlags serviceFlags;
    public com.galnodex.ctl_droid_wrap.model.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(com.galnodex.ctl_droid_wrap.model.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The account's current bill (amount, due date, AutoPay). */
    public com.galnodex.ctl_droid_wrap.model.BillSummary getBillSummary() {
        return billSummary;
    }

    public void setBillSummary(com.galnodex.ctl_droid_wrap.model.BillSummary billSummary) {
        // Resolves to the BillSummary overload of setBillingInfo, so this sets billSummary and the
        // AutoPay flag, not the billingInfo field that getBillingAccount reads.
        setBillingInfo(billSummary);
    }

    public com.galnodex.ctl_droid_wrap.model.OutageResponse getOutage() {
        return outage;
    }

    public void setOutage(com.galnodex.ctl_droid_wrap.model.OutageResponse outage) {
        this.outage = outage;
    }

    public com.galnodex.ctl_droid_wrap.model.ShipmentResponse getShipments() {
        return shipments;
    }

    public void setShipments(com.galnodex.ctl_droid_wrap.model.ShipmentResponse shipments) {
        this.shipments = shipments;
    }

    public com.galnodex.ctl_droid_wrap.model.ProductOrderResponse getProductOrders() {
        return productOrders;
    }

    public void setProductOrders(com.galnodex.ctl_droid_wrap.model.ProductOrderResponse productOrders) {
        this.productOrders = productOrders;
    }

    public void setBillingInvoices(com.galnodex.ctl_droid_wrap.model.BillingInvoiceResponse billingInvoices) {
        this.billingInvoices = billingInvoices;
    }

    /** The bill statements of the billing invoices loaded last (null before they loaded). */
    public com.galnodex.ctl_droid_wrap.model.BillPdfInfo getBillPdfInfo() {
        // A new BillPdfInfo each call, built from the invoices held now.
        return billingInvoices == null ? null : new com.galnodex.ctl_droid_wrap.model.BillPdfInfo(billingInvoices.getInvoices());
    }

    /** The account's services (from the services call), which the overview lists. */
    public void setFeatureFlags(com.galnodex.ctl_droid_wrap.model.FeatureFlags serviceFlags) {
        // Stores serviceFlags, not the app config's flags; getFeatureFlags and isEcEnabled keep
        // reading the config.
        this.serviceFlags = serviceFlags;
    }

    public java.util.List<String> getSettingsItems() {
        // Null before setFeatureFlags is called.
        return serviceFlags == null ? null : serviceFlags.getSettingsItems();
    }

    /** Drops the overview data of the account shown before (its orders and invoices). */
    public void clearData() {
        // Only orders and invoices are dropped; outages, shipments, the bill summary and the other
        // overview fields stay.
        productOrders = null;
        billingInvoices = null;
    }

    /** The same as setNotificationCount (the overview's name). */
    public void saveAlertCount(String count, boolean showBadge) {
        setNotificationCount(count, showBadge);
    }

    /** The same as getNotificationCount (the overview's name). */
    public String getAlertCountText() {
        return getNotificationCount();
    }

    /** The keep-alive bus: the overview posts KEEP_ALIVE_CONT / KEEP_ALIVE_DESTROY on it. */
    public KeepAliveBus getAnalytics() {
        // The same bus as getKeepAliveBus, despite the name.
        return keepAliveBus;
    }

    /** Tracks the page state (the same as trackState). */
    public void setPageName(String pageName) {
        // Records a state only; no page name is kept.
        trackState(pageName);
    }

    // ---- Added by legacy-bills: the payment screens' names ----
    private boolean paymentSystemOffline;

    /** The bill details of the payment screens: the account details loaded last. */
    public AccountDetailsResponse getBillDetails() {
        return getAccountDetails();
    }

    public void setPaymentSystemOffline(boolean paymentSystemOffline) {
        this.paymentSystemOffline = paymentSystemOffline;
    }

    public boolean isPaymentSystemOffline() {
        return paymentSystemOffline;
    }

    /** The same as getLoginSource (e.g. "CTLID"). */
    public String getLoginType() {
        return getLoginSource();
    }

    /** The user signed in with a CTLID (their user info). */
    public com.galnodex.ctl_droid_wrap.model.UserInfo getCtlIdUser() {
        return userInfo;
    }

    /** The same as getBillSummary (the name the sign-in and bill screens use). */
    public com.galnodex.ctl_droid_wrap.model.BillSummary getBillingInfo() {
        return billSummary;
    }

    /** Stores the current bill; its AutoPay flag is the account's AutoPay enrolment. */
    public void setBillingInfo(com.galnodex.ctl_droid_wrap.model.BillSummary billingInfo) {
        this.billSummary = billingInfo;
        if (billingInfo != null) {
            // Only a non-null bill updates the flag, so setting null keeps the last enrolment. The
            // holder is one final instance, so every reader sees the change.
            getAutoPayInfo().setEnrolled(billingInfo.isAutoPay());
        }
    }

    /** Whether a screen must recheck the payment systems before it shows them offline: while the
     * cached config says offline and no screen has noted it yet. */
    public boolean isPaymentStatusCheckRequired() {
        // True until setPaymentSystemOffline(true) is called, then false until it is set back to
        // false.
        return !paymentSystemOffline;
    }

    /** The same as isPaymentStatusCheckRequired (the pay-my-bill screen's name). */
    public boolean shouldRefreshPaymentStatus() {
        return isPaymentStatusCheckRequired();
    }

    private boolean notificationUpdated;

    /** The notification settings were saved since a screen last asked (then it clears this). */
    public boolean isNotificationUpdated() {
        // Changed only through setNotificationUpdated; reading it does not clear it.
        return notificationUpdated;
    }

    public void setNotificationUpdated(boolean notificationUpdated) {
        this.notificationUpdated = notificationUpdated;
    }

    // ---- Added by legacy-bills: AutoPay ----
    private final com.galnodex.ctl_droid_wrap.model.AutoPayInfo autoPayInfo = new com.galnodex.ctl_droid_wrap.model.AutoPayInfo();

    /** The account's AutoPay enrolment. */
    public com.galnodex.ctl_droid_wrap.model.AutoPayInfo getAutoPayInfo() {
        return autoPayInfo;
    }

    /** The same as getAutoPayInfo (the AutoPay screen's name). */
    public com.galnodex.ctl_droid_wrap.model.AutoPayInfo getAutoPayStatus() {
        return autoPayInfo;
    }

    /** The same as getAppConfig (the AutoPay screen's name; it holds the payment outage). */
    public AppConfigResponse getAppStatus() {
        return getAppConfig();
    }

    /** The same as isPaymentStatusCheckRequired (the AutoPay screen's name). */
    public boolean shouldRefreshStatus() {
        return isPaymentStatusCheckRequired();
    }

    // ---- Added by legacy-bills: the billing address and paper bill screens ----
    private final com.galnodex.ctl_droid_wrap.model.AccountInfoHolder accountInfoHolder = new com.galnodex.ctl_droid_wrap.model.AccountInfoHolder();
    private com.galnodex.ctl_droid_wrap.model.OrderDetails orderDetails;

    /** The account's mailing address and paperless setting. */
    public com.galnodex.ctl_droid_wrap.model.AccountInfoHolder getAccountInfoHolder() {
        return accountInfoHolder;
    }

    /** The same as getAccountInfoHolder (the billing address screen's name). */
    public com.galnodex.ctl_droid_wrap.model.AccountInfoHolder getMailingAddressInfo() {
        return accountInfoHolder;
    }

    /** The same as getOrderDetails (the name the username and security screens use). */
    public com.galnodex.ctl_droid_wrap.model.OrderDetails getOrderInfo() {
        return orderDetails;
    }

    public void setOrderDetails(com.galnodex.ctl_droid_wrap.model.OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /** The account has an open order. */
    public boolean isPendingOrderUser() {
        // The same test as isOrderInProgress: an order object inside the order details.
        return orderDetails != null && orderDetails.getOrder() != null;
    }

    // ---- Added by legacy-bills: the outage details screen ----
    private com.galnodex.ctl_droid_wrap.model.OutageDetailsResponse outageDetails;

    /** The same as getOutage (the outage details screen's name). */
    public com.galnodex.ctl_droid_wrap.model.OutageResponse getOutages() {
        return outage;
    }

    /** The outage notification sign-up of the current outage. */
    public com.galnodex.ctl_droid_wrap.model.OutageDetailsResponse getNotificationDetails() {
        return outageDetails;
    }

    public void setOutageDetails(com.galnodex.ctl_droid_wrap.model.OutageDetailsResponse outageDetails) {
        this.outageDetails = outageDetails;
    }

    /** The same as setNotificationCount (the outage details screen's name). */
    public void refreshNotifications(String count, boolean showBadge) {
        setNotificationCount(count, showBadge);
    }

    // ---- Added by legacy-bills: the message center's names ----

    /** A restricted (limited-access) user sees no account messages. */
    public boolean isRestrictedUser() {
        // The same test as isLimitedAccess; false while no profile is loaded.
        return getUserProfile() != null && getUserProfile().isLimitedAccess();
    }

    /** The service alerts: the outages loaded last. */
    public com.galnodex.ctl_droid_wrap.model.ServiceAlertResponse getServiceAlertResponse() {
        // A new wrapper each call around the outages held now; null before setOutage.
        return outage == null ? null : new com.galnodex.ctl_droid_wrap.model.ServiceAlertResponse(outage);
    }

    /** The same as getShipments (the message center's name). */
    public com.galnodex.ctl_droid_wrap.model.ShipmentResponse getShipmentResponse() {
        return shipments;
    }

    /** The same as getProductOrders (the message center's name). */
    public com.galnodex.ctl_droid_wrap.model.ProductOrderResponse getOrderResponse() {
        return productOrders;
    }

    /** The same as getProfile (the message center's name). */
    public com.galnodex.ctl_droid_wrap.model.Profile getCustomerProfile() {
        return profile;
    }

    /** The early-life order the sign-in loaded (setBeltaRoOrder). */
    public com.galnodex.ctl_droid_wrap.model.ValidationResponse getBeltaRoResponse() {
        return beltaRoOrder;
    }

    /** The keep-alive bus (the early-life overview's name). */
    public KeepAliveBus getKeepAliveHandler() {
        return keepAliveBus;
    }

    /** The app config, which holds the support contacts (the early-life overview's name). */
    public AppConfigResponse getSupportContacts() {
        return getAppConfig();
    }

    // ---- Added by legacy-support: the contact and support screens ----
    private com.galnodex.ctl_droid_wrap.model.CrisProfile crisProfile;
    private boolean specialAccount;

    /** The signed-in line's number (the account's WTN). */
    public String getPhoneNumber() {
        // Null while userAccount is null.
        return userAccount != null ? userAccount.getWtn() : null;
    }

    /** The managed account's numbers as the contact screens pass them on: its line and its billing number. */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers getAccountNumbers() {
        // A new object each call, so changes to it don't reach this class. The WTN goes into both
        // the phone and internet numbers, and the account number into the billing number.
        com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers numbers = new com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers();
        numbers.setPhoneNumber(getPhoneNumber());
        numbers.setInternetNumber(getPhoneNumber());
        numbers.setBillingNumber(getAccountNumber());
        return numbers;
    }

    /**
     * The account as the self-install and contact screens read it: the modem's encryption modes
     * and the account's verification (from the self-install answers) and its billing system
     * (from the account details).
     */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo2 getAccountInfo() {
        // Each input falls back on its own: without accountData the modes and verification are
        // null, while the billing system can still come from the account details.
        java.util.ArrayList<String> modes = accountData != null && accountData.getData() != null ? accountData.getData().getEncryptionModes() : null;
        Boolean verified = accountData != null && accountData.getDetails() != null ? accountData.getDetails().getAccountVerified() : null;
        String billingSystem = getAccountDetails() != null ? getAccountDetails().getBillingSystem() : null;
        // Without userAccount the names are "" but the tenure is null; the SimplePay and order
        // flags are worked out at this call.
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
        // Zero means not started, so setFirmwareTimerStartTime(0) resets the wait.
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
        // A missing setting gives 0 tries rather than a default count.
        return belreNiaConfig() != null && belreNiaConfig().getLookUpModemRetry() != null
                ? belreNiaConfig().getLookUpModemRetry().intValue() : 0;
    }

    /** The wait between modem lookups in milliseconds (0 when the app config sets none). */
    public long getRetryDelayMs() {
        // Seconds to milliseconds: a delay of 5 gives 5000, and the long literal 1000L makes the
        // product a long.
        return belreNiaConfig() != null ? belreNiaConfig().getLookUpModemRetryDelayInSec() * 1000L : 0;
    }

    /** The app config, whose self-install settings hold the firmware timings. */
    public AppConfigResponse getRules() {
        return appConfig;
    }

    /** The same start time as getFirmwareTimerStartTime (the timer screen's name). */
    public long getTimerStartTime() {
        // The same field as getFirmwareTimerStartTime, so either setter moves both readers.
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
        // Reads accountData, the same field behind getAccountData, getWifiData and getAccountInfo,
        // so setModemData replaces all of them.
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
        // Writes the same start time that isFirmwareTimerStarted and getTimerStartTime read.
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
        // False while no lookup has answered: a missing modem record does not count as upgraded.
        return accountData != null && accountData.getModemData() != null && !accountData.getModemData().isFirmwareUpgradeRequired();
    }

    private com.galnodex.ctl_droid_wrap.model.UserState userState;

    /** The same as isLoggedIn (the self-install end screens' name). */
    public boolean isSignedIn() {
        return isLoggedIn();
    }

    /** The login screen is opened from the self-install (it then offers to add the account). */
    public void setLoginFlag(boolean fromBelreNia) {
        // Writes fromBelreNia, the same field as setFromBelreNia and isFromBelreNia.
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
        // Returns the whole AccountInfo2 built by getAccountInfo, not just the modes; null only
        // while accountData is null.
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
        // Shares wifiDataUpdated with isWifiDataUpdated and setWifiDataUpdated.
        return wifiDataUpdated;
    }

    public void setWifiPersonalized(boolean wifiPersonalized) {
        this.wifiDataUpdated = wifiPersonalized;
    }

    /** The same flag as isWifiConnectionFailed: joining the personalized network failed. */
    public boolean isPersonalizeWifiError() {
        // Shares wifiConnectionFailed with isWifiConnectionFailed and setWifiConnectionFailed.
        return wifiConnectionFailed;
    }

    public void setPersonalizeWifiError(boolean personalizeWifiError) {
        this.wifiConnectionFailed = personalizeWifiError;
    }

    /** The user browses signed out (a guest of the support screens). */
    public boolean isGuestUser() {
        // Any user not marked logged in, even one who still holds a session token.
        return !isLoggedIn();
    }

    /**
     * Starts empty; it is null only if setAccountNumbers passes null.
     */
    private java.util.ArrayList<String> accountNumberList = new java.util.ArrayList<>();

    /** The account numbers on the signed-in profile (the add-account screen adds to them). */
    public java.util.ArrayList<String> getAccountNumberList() {
        // The live list is returned, so a caller's add goes straight into the session's list.
        return accountNumberList;
    }

    public void setAccountNumbers(java.util.ArrayList<String> accountNumbers) {
        // Keeps the caller's list object itself, so later changes the caller makes show here too.
        this.accountNumberList = accountNumbers;
    }

    /** The account the sign-in answered with (its type and number). */
    public UserAccount getAuthInfo() {
        return getUserAccount();
    }

    private boolean notificationPrefsUpdated;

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

    // --- the older products and home-network screens ---
    private com.galnodex.ctl_droid_wrap.model.ModemInfoResponse modemInfo;
    private com.galnodex.ctl_droid_wrap.model.CategoryListResponse categoryListResponse;
    private java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> schedules;
    private boolean scheduleAdded;
    private boolean scheduleCancelled;
    private boolean helpOpened;
    private boolean skipRefresh;
    private boolean needsRefresh;

    /** The EC reboot endpoint is in use when the app config's feature flag says so. */
    public boolean isEcEnabled() {
        // A config without feature flags counts as switched off.
        return appConfig != null && appConfig.getFeatureFlags() != null && appConfig.getFeatureFlags().isEcEnabled();
    }

    /** The modem-info reply the products screens loaded last (modem, Wi-Fi networks, devices). */
    public com.galnodex.ctl_droid_wrap.model.ModemInfoResponse getModemInfo() {
        return modemInfo;
    }

    public com.galnodex.ctl_droid_wrap.model.ModemInfoResponse getModemInfoResponse() {
        return modemInfo;
    }

    public void setModemInfo(com.galnodex.ctl_droid_wrap.model.ModemInfoResponse modemInfo) {
        this.modemInfo = modemInfo;
    }

    public boolean hasModemInfo() {
        // True only with at least one device entry; an empty list counts as no modem info.
        return modemInfo != null && modemInfo.getDeviceInfoList() != null && !modemInfo.getDeviceInfoList().isEmpty();
    }

    /** The customer's modem: the first one of the modem-info reply. */
    public com.galnodex.ctl_droid_wrap.model.DeviceInfo getDeviceInfo() {
        // Always the first entry, so in a reply listing several devices only the first is treated
        // as the modem.
        return hasModemInfo() ? modemInfo.getDeviceInfoList().get(0) : null;
    }

    /** The home-network groups (profiles) with their devices, as the groups request answered last. */
    public void setProfileResponse(AddProfileResponse profilesResponse) {
        // setProfileResponse, setProfilesResponse, saveProfileResponse and trackResponse all
        // replace the same field, which resetData clears; trackResponse sends no analytics.
        this.profilesResponse = profilesResponse;
    }

    public void setProfilesResponse(AddProfileResponse profilesResponse) {
        this.profilesResponse = profilesResponse;
    }

    public void saveProfileResponse(AddProfileResponse profilesResponse) {
        this.profilesResponse = profilesResponse;
    }

    public void trackResponse(AddProfileResponse profilesResponse) {
        this.profilesResponse = profilesResponse;
    }

    /**
     * The same field as getProfilesResponse and getLastResponse.
     */
    public AddProfileResponse getProfileResponse() {
        return profilesResponse;
    }

    public AddProfileResponse getLastResponse() {
        return profilesResponse;
    }

    public void setCategoryListResponse(com.galnodex.ctl_droid_wrap.model.CategoryListResponse categoryListResponse) {
        this.categoryListResponse = categoryListResponse;
    }

    /** The member's access schedules as the schedule list loaded them (null before the first load). */
    public java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> getSchedules() {
        return schedules;
    }

    public java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> getSavedSchedules() {
        return schedules;
    }

    public void setSchedules(java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> schedules) {
        this.schedules = schedules;
    }

    public void saveSchedules(java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> schedules) {
        this.schedules = schedules;
    }

    /** Another member's schedules are about to show: the loaded list is dropped. */
    public void setSchedule(java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> schedules) {
        // Passing null is the drop that makes isSchedulesLoaded false; any list is stored as it
        // is.
        this.schedules = schedules;
    }

    /** The list has been loaded (it may be empty) since the member's schedules were dropped. */
    public boolean isSchedulesLoaded() {
        // Null means not loaded; an empty list means loaded with no schedules.
        return schedules != null;
    }

    /** A schedule was saved on the new-schedule screen; the schedule list then says so. */
    public void setScheduleAdded(boolean scheduleAdded) {
        this.scheduleAdded = scheduleAdded;
    }

    public void setScheduleChanged(boolean scheduleChanged) {
        // Shares scheduleAdded with setScheduleAdded; isScheduleUpdated reads it.
        this.scheduleAdded = scheduleChanged;
    }

    public boolean isScheduleUpdated() {
        return scheduleAdded;
    }

    public void setScheduleCancelled(boolean scheduleCancelled) {
        this.scheduleCancelled = scheduleCancelled;
    }

    public boolean isScheduleCancelled() {
        return scheduleCancelled;
    }

    public void setHelpOpened(boolean helpOpened) {
        this.helpOpened = helpOpened;
    }

    /**
     * Read back through isRefreshSuppressed.
     */
    public void setSkipRefresh(boolean skipRefresh) {
        this.skipRefresh = skipRefresh;
    }

    /** A device's details changed, so the device lists reload on their next start. */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public boolean isNeedsRefresh() {
        return needsRefresh;
    }

    private com.galnodex.ctl_droid_wrap.model.WifiInfoModel wifiInfo;

    /** The Wi-Fi network as last changed on the network-settings screen (its details show it). */
    public com.galnodex.ctl_droid_wrap.model.WifiInfoModel getUpdatedWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(com.galnodex.ctl_droid_wrap.model.WifiInfoModel wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    private com.galnodex.ctl_droid_wrap.model.DeviceGroup addedProfile;

    /**
     * An add-group request's answer: its group joins the session's group list (as the group
     * screens find it there) and is kept as the group created last.
     */
    public void setAddProfileResponse(AddProfileResponse addProfileResponse) {
        // A reply without data, or data without an added group, leaves addedProfile null and the
        // group list untouched.
        addedProfile = addProfileResponse != null && addProfileResponse.getData() != null ? addProfileResponse.getData().getAddedProfile() : null;
        if (addedProfile != null) {
            // With no groups loaded yet, an empty response is created so the first added group has
            // a list to join.
            if (profilesResponse == null || profilesResponse.getData() == null) {
                profilesResponse = new AddProfileResponse(new AddProfileResponse.Data());
            }
            profilesResponse.getData().addGroup(addedProfile);
        }
    }

    public com.galnodex.ctl_droid_wrap.model.ValroVoData getValroVoData() {
        AddProfileResponse.Data groups = profilesResponse != null ? profilesResponse.getData() : null;
        // A new ValroVoData each call, from the loaded group data (null without a groups response)
        // and the group added last.
        return new com.galnodex.ctl_droid_wrap.model.ValroVoData(groups, addedProfile);
    }

    /** The account's phone lines: its line number (WTN). */
    public com.galnodex.ctl_droid_wrap.model.LineDetails getLineDetails() {
        // A new LineDetails each call; its number is null while userAccount is null.
        return new com.galnodex.ctl_droid_wrap.model.LineDetails(getPhoneNumber());
    }

    // ---- Added by legacy-network: the modem's details (the modem-info screen) ----

    public String getModemName() {
        // Reads the first device of the modem info, not the model saved by setModemName.
        return getDeviceInfo() != null ? getDeviceInfo().getModel() : null;
    }

    public String getModemSerialNumber() {
        // Reads the modem info's device, not the serial saved by setModemSerialNumber.
        return getDeviceInfo() != null ? getDeviceInfo().getSerialNumber() : null;
    }

    public String getWirelessBand() {
        return getDeviceInfo() != null ? getDeviceInfo().getWirelessBand() : null;
    }

    public String getMacAddress() {
        return getDeviceInfo() != null ? getDeviceInfo().getMacAddress() : null;
    }

    public String getFirmwareVersion() {
        return getDeviceInfo() != null ? getDeviceInfo().getFirmwareVersion() : null;
    }

    private boolean scheduleEditMode;

    /** A schedule is being edited rather than added (the group details reset it when opening the schedules). */
    public void setScheduleEditMode(boolean scheduleEditMode) {
        this.scheduleEditMode = scheduleEditMode;
    }

    public boolean isScheduleEditMode() {
        return scheduleEditMode;
    }

    private boolean networksRetrieved;

    /** The Wi-Fi network last changed in the app, whose name the modem requests pass on. */
    public com.galnodex.ctl_droid_wrap.model.WifiInfoModel getSsidInfo() {
        return wifiInfo;
    }

    public com.galnodex.ctl_droid_wrap.model.WifiInfoModel getModemSettings() {
        return wifiInfo;
    }

    public com.galnodex.ctl_droid_wrap.model.WifiInfoModel getWifiInfo() {
        return wifiInfo;
    }

    /** The networks screens show no network details for a modem without the secure Wi-Fi service. */
    public boolean isValroVoHidden() {
        // With no modem info the details are hidden too.
        return getDeviceInfo() == null || !getDeviceInfo().isMcafeeEnabled();
    }

    /** The network names were loaded (cleared so the next screen reads them from the modem info). */
    public void setNetworksRetrieved(boolean networksRetrieved) {
        this.networksRetrieved = networksRetrieved;
    }

    public boolean isNetworksRetrieved() {
        return networksRetrieved;
    }

    /** The phone's network connection (the device screens show a device as online only while it is connected). */
    @SuppressWarnings("deprecation")
    public android.net.NetworkInfo getConnectionStatus() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkInfo belongs to the deprecated connectivity API; a missing service or no active
        // network gives null.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** The status icon of a device: offline, online, or unknown when its connection icon is unknown. */
    public int getStatusIconRes(boolean unknownConnection, String deviceType, boolean online) {
        // Offline is checked first and deviceType is never read: (true, any, false) gives the
        // offline icon, (true, any, true) the unknown one.
        if (!online) {
            return com.galnodex.ctl_droid_wrap.R.drawable.status_offline_legacy_network;
        }
        return unknownConnection ? com.galnodex.ctl_droid_wrap.R.drawable.ic_unknownstatusicon : com.galnodex.ctl_droid_wrap.R.drawable.status_online_legacy_network;
    }

    /** The device types a device can be given (the device-name screen's list). */
    public com.galnodex.ctl_droid_wrap.model.DeviceData getDeviceData() {
        // A new DeviceData each call; nothing is kept on this class.
        return new com.galnodex.ctl_droid_wrap.model.DeviceData();
    }

    /** The modem, by whose serial number the device requests name it. */
    public com.galnodex.ctl_droid_wrap.model.DeviceInfo getSerialInfo() {
        return getDeviceInfo();
    }

    private com.galnodex.ctl_droid_wrap.model.AccountInfo accountInfo;
    private boolean modemInfoLoaded;

    public void setAccountInfo(com.galnodex.ctl_droid_wrap.model.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /** The phone has no network connection. */
    public boolean isOffline() {
        // Asks the connectivity service twice; no active network counts as offline.
        return getConnectionStatus() == null || !getConnectionStatus().isConnected();
    }

    /** The modem info is current (cleared when a device change makes the next screen reload it). */
    public void setModemInfoLoaded(boolean modemInfoLoaded) {
        this.modemInfoLoaded = modemInfoLoaded;
    }

    public boolean isModemInfoLoaded() {
        return modemInfoLoaded;
    }

    public com.galnodex.ctl_droid_wrap.model.WifiInfoModel getWifiDetails() {
        return wifiInfo;
    }

    /** The modem info must be loaded again (the same flag as setModemInfoLoaded, inverted). */
    public void setRefreshModemInfo(boolean refresh) {
        // Inverted: setRefreshModemInfo(true) sets modemInfoLoaded to false, and
        // setModemInfoRefreshNeeded does the same.
        modemInfoLoaded = !refresh;
    }

    public void setModemInfoRefreshNeeded(boolean refresh) {
        modemInfoLoaded = !refresh;
    }

    /** The modem's internet (WAN) link as the modem info gave it. */
    public com.galnodex.ctl_droid_wrap.model.ModemInfoResponse.WanStatus getWanStatus() {
        return modemInfo != null ? modemInfo.getWanStatus() : null;
    }

    /** The modem's Wi-Fi network names (kept on the modem info). */
    public com.galnodex.ctl_droid_wrap.model.ModemInfoResponse getNetworkList() {
        return modemInfo;
    }

    /** The network name the app last saved (the phone may still be on it after a change). */
    public String getLastSsid() {
        // Null while no network was saved or the saved one has no name.
        return wifiInfo != null ? wifiInfo.getSsidName() : null;
    }

    private boolean wifiInfoFailed;

    /** The Wi-Fi details could not be loaded (cleared once the change-password screen has them). */
    public void setWifiInfoFailed(boolean wifiInfoFailed) {
        this.wifiInfoFailed = wifiInfoFailed;
    }

    public boolean isWifiInfoFailed() {
        return wifiInfoFailed;
    }

    /** No survey (rating prompt) on leaving a screen while the app config turns rating off (the same as isRatingDisabled). */
    public boolean isSurveyDisabled() {
        return isRatingDisabled();
    }

    // ---- Added by legacy-prepaid: the prepaid (SimplePay) screens' data ----
    private com.galnodex.ctl_droid_wrap.model.OutageInfoResponse outageInfo;
    private com.galnodex.ctl_droid_wrap.model.ShipmentInfoResponse shipmentInfo;
    private boolean paymentMethodUpdated;
    private boolean paymentRestored;
    private String paymentFailedMessage;

    /** The prepaid account: the account details loaded at sign-in (getOverviewClass reads the same status). */
    public AccountDetailsResponse getSimplePayAccount() {
        return getAccountDetails();
    }

    /** The outages reported for the prepaid account's area (null when there are none). */
    public com.galnodex.ctl_droid_wrap.model.OutageInfoResponse getOutageInfo() {
        return outageInfo;
    }

    public void setOutageInfo(com.galnodex.ctl_droid_wrap.model.OutageInfoResponse outageInfo) {
        this.outageInfo = outageInfo;
    }

    /** The equipment shipped to the prepaid account. */
    public com.galnodex.ctl_droid_wrap.model.ShipmentInfoResponse getShipmentInfo() {
        return shipmentInfo;
    }

    public void setShipmentInfo(com.galnodex.ctl_droid_wrap.model.ShipmentInfoResponse shipmentInfo) {
        this.shipmentInfo = shipmentInfo;
    }

    /** The prepaid account's products (an empty list before the account loaded). */
    public java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.ProductGroup> getProductGroups() {
        AccountDetailsResponse details = getAccountDetails();
        // A fresh empty list when nothing is loaded, so adding to that list changes nothing here.
        return details != null && details.getProductGroups() != null ? details.getProductGroups() : new java.util.ArrayList<>();
    }

    /** The account's name: the billing account's nickname. */
    public String getAccountName() {
        AccountDetailsResponse details = getAccountDetails();
        // Null when the details or their billing account are missing.
        return details != null && details.getBillingAccount() != null ? details.getBillingAccount().getNickname() : null;
    }

    /** The last four digits of the prepaid account's card on file. */
    public String getPaymentLastFour() {
        AccountDetailsResponse details = getAccountDetails();
        return details != null ? details.getCardLastFour() : null;
    }

    /** The payment method was just changed, so the overview thanks the user instead of showing the card. */
    public boolean isPaymentMethodUpdated() {
        return paymentMethodUpdated;
    }

    public void setPaymentMethodUpdated(boolean paymentMethodUpdated) {
        this.paymentMethodUpdated = paymentMethodUpdated;
    }

    public boolean isPaymentRestored() {
        return paymentRestored;
    }

    public void setPaymentRestored(boolean paymentRestored) {
        this.paymentRestored = paymentRestored;
    }

    /** The suspended prepaid account's failed-payment message. */
    public String getPaymentFailedMessage() {
        return paymentFailedMessage;
    }

    public void setPaymentFailedMessage(String paymentFailedMessage) {
        this.paymentFailedMessage = paymentFailedMessage;
    }

    private boolean paymentVerificationFailed;
    /** The early-life prepaid account: the account details, as getSimplePayAccount. */
    public AccountDetailsResponse getPrepaidAccount() {
        return getAccountDetails();
    }

    /** The account details could not be reloaded after a payment method update. */
    public void setPaymentVerificationFailed(boolean paymentVerificationFailed) {
        this.paymentVerificationFailed = paymentVerificationFailed;
    }

    public boolean isPaymentVerificationFailed() {
        return paymentVerificationFailed;
    }

    public boolean shouldRefreshConfig() {
        // The same flag as isConfigRefreshRequired.
        return paymentOutageShown;
    }

    /** Keeps the session alive: the keep-alive counts from now again. */
    public void refreshSession() {
        // Posts the same event as startSession without touching loggedIn.
        keepAliveBus.post("KEEP_ALIVE_CONT");
    }

    /** A user who signed in (with a session token), not one who only looked an account up. */
    public boolean isAuthenticatedUser() {
        // Both are needed: a token without loggedIn, or loggedIn without a token, gives false.
        return isLoggedIn() && getSessionToken() != null;
    }

    /** The account details carry a billing account id (BAID): the billing account's number. */
    public boolean hasBillingAccountId() {
        AccountDetailsResponse details = getAccountDetails();
        // A blank account number counts as none: TextUtils.isEmpty treats null and "" alike.
        return details != null && details.getBillingDetails() != null && details.getBillingDetails().getAccount() != null
                && !android.text.TextUtils.isEmpty(details.getBillingDetails().getAccount().getAccountNumber());
    }

    private boolean belreNiaPending;

    /** The Wi-Fi self-install finished and the home screen still has to offer adding the account. */
    public boolean isBelreNiaPending() {
        return belreNiaPending;
    }

    public void setBelreNiaPending(boolean belreNiaPending) {
        this.belreNiaPending = belreNiaPending;
    }

    private com.galnodex.ctl_droid_wrap.model.BillDetails billDetails;

    public void setBillDetails(com.galnodex.ctl_droid_wrap.model.BillDetails billDetails) {
        this.billDetails = billDetails;
    }

    /** The support contact (customer care) of the app config, under the bill screen's name. */
    public SupportContact getContactConfig() {
        return getDefaultContact();
    }

    /** The prepaid account is suspended (its status). */
    public boolean isServiceSuspended() {
        AccountDetailsResponse details = getAccountDetails();
        // Case-insensitive, so "suspended" counts; the SimplePay domain is not checked.
        return details != null && "SUSPENDED".equalsIgnoreCase(details.getStatus());
    }

    /** A payment was made on the suspended account, so its service is being restored. */
    public boolean isServiceRestoring() {
        // Reads the same flag as isPaymentRestored.
        return isPaymentRestored();
    }

    /** The suspended account's message (its failed payment). */
    public String getSuspendedMessage() {
        return getPaymentFailedMessage();
    }

    /** The card on file expires soon (the same as isCardExpiring). */
    public boolean isPaymentMethodExpiring() {
        return isCardExpiring();
    }

    /** The last four digits of the card on file, or " N/A " without one. */
    public String getAccountEnding() {
        String lastFour = getPaymentLastFour();
        // The fallback keeps its surrounding spaces, and both null and "" use it.
        return android.text.TextUtils.isEmpty(lastFour) ? " N/A " : lastFour;
    }

    /** The account's next payment date as the server sends it ("" without one). */
    public String getPaymentDate() {
        AccountDetailsResponse details = getAccountDetails();
        // Never null: a missing date gives "", which getNextPaymentDate passes through.
        return details != null && details.getPaymentDate() != null ? details.getPaymentDate() : "";
    }

    /** The next payment date for display ("MMMM dd, yyyy"), or the server's text when it has another form. */
    public String getNextPaymentDate() {
        String date = getPaymentDate();
        try {
            // The expected input is month abbreviation, day, year, clock time and AM/PM marker;
            // the output is full month name, day and year, both with US month names.
            java.util.Date parsed = new java.text.SimpleDateFormat("MMM dd, yyyy HH:mm:ss a", java.util.Locale.US).parse(date);
            return new java.text.SimpleDateFormat("MMMM dd, yyyy", java.util.Locale.US).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /** The next payment's amount ("$12.34"): the invoice's next-payment item, else the amount due. */
    public String getNextPaymentAmount() {
        if (billDetails != null && billDetails.getItems() != null) {
            for (com.galnodex.ctl_droid_wrap.model.NextPaymentItem item : billDetails.getItems()) {
                // The first item typed "NextPayment" (any case) wins, and its amount is shown with
                // two decimals: 12.5 gives "$12.50".
                if ("NextPayment".equalsIgnoreCase(item.getType())) {
                    return String.format(java.util.Locale.US, "$%.2f", item.getAmount());
                }
            }
        }
        AccountDetailsResponse details = getAccountDetails();
        // The fallback puts "$" before the amount due as it is, with no rounding; no details or no
        // amount gives "".
        return details != null && details.getAmountDue() != null ? "$" + details.getAmountDue() : "";
    }

    /** No account details were loaded, so the next payment can't be shown. */
    public boolean isAccountInfoUnavailable() {
        return getAccountDetails() == null;
    }

    /**
     * The text as a link: a tap records the tracking name and posts to the event (the bill page's
     * make-payment event).
     */
    public CharSequence buildLinkText(final androidx.lifecycle.MutableLiveData<Boolean> event, String text, final String trackingName) {
        // A null text becomes an empty link with nothing to tap.
        android.text.SpannableString link = new android.text.SpannableString(text == null ? "" : text);
        // One span covers the whole text. On a tap the action is tracked first, then the event
        // gets true through setValue, which LiveData requires on the main thread, where span
        // clicks run.
        link.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(android.view.View widget) {
                trackAction(trackingName);
                event.setValue(true);
            }
        }, 0, link.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    /** The early-life state of the signed-in user: the user profile, whose isBeltaRo says it. */
    public UserProfile getBeltaRoStatus() {
        return getUserProfile();
    }

    /** The early-life account's info (its account and number): the account details' account info. */
    public AccountDetailsResponse.AccountInfo getBeltaRoInfo() {
        AccountDetailsResponse details = getAccountDetails();
        // Null while no account details are loaded.
        return details != null ? details.getAccountInfo() : null;
    }

    /** The account profile of the prepaid contact screens: the account details (service contact, billing system). */
    public AccountDetailsResponse getAccountProfile() {
        return getAccountDetails();
    }

    /** The in-app service test can run: the user signed in and holds a session token. */
    public boolean isServiceTestEnabled() {
        // The same test as isAuthenticatedUser.
        return isAuthenticatedUser();
    }

    /** The same as setNotificationPrefsUpdated (the prepaid notification screen's name). */
    public void setNotificationsUpdated(boolean notificationsUpdated) {
        setNotificationPrefsUpdated(notificationsUpdated);
    }

    // ---- Added by mybill: the prepaid invoice details under their own name (getBillDetails is the account details) ----

    /** The invoice details the bill screen stored last (setBillDetails), null before one loads. */
    public com.galnodex.ctl_droid_wrap.model.BillDetails getInvoiceDetails() {
        // Separate from getBillDetails, which returns the account details instead.
        return billDetails;
    }

    // ---- Added by products: the products screens' data ----
    private String extraServiceInfo;

    /** The account's products (the same as getProductGroups, the products screens' name). */
    public java.util.ArrayList<com.galnodex.ctl_droid_wrap.model.ProductGroup> getProducts() {
        return getProductGroups();
    }

    /** The account's numbers with the support line of the app config's default contact. */
    public com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers getPhoneNumbers() {
        // Builds on getAccountNumbers and adds the support number; without a config contact the
        // support number is null.
        com.galnodex.ctl_droid_wrap.model.AccountInfo.AccountNumbers numbers = getAccountNumbers();
        SupportContact contact = getContactInfo();
        numbers.setSupportNumber(contact != null ? contact.getPhoneNumber() : null);
        return numbers;
    }

    /** The phone product's extra service text, the last entry of the phone page's services. */
    public String getExtraServiceInfo() {
        return extraServiceInfo;
    }

    /** The customer's billing account id (the signed-in account's BAID). */
    public String getCustomerId() {
        // Reads the BAID from userAccount, not from the account details that hasBillingAccountId
        // checks.
        return userAccount != null ? userAccount.getBaid() : null;
    }

    // ---- Added by internet: the products internet page's modem and secure Wi-Fi (Assia) state ----
    private boolean assiaAndMcafeeEnabled;
    private boolean assiaLayoutShown;
    private boolean modemFound;
    private boolean assiaError;
    private boolean modemRequirementPending;
    private boolean locationPermissionRequested;
    private String modemModel;
    private String savedModemSerialNumber;
    private String modemExtender;
    private String modemFirmwareVersion;
    private com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse deviceInfoResponse;

    /** The modem runs both secure Wi-Fi services (kept so the menu keeps its shape without modem info). */
    public boolean isAssiaAndMcafeeEnabled() {
        return assiaAndMcafeeEnabled;
    }

    public void setAssiaAndMcafeeEnabled(boolean assiaAndMcafeeEnabled) {
        this.assiaAndMcafeeEnabled = assiaAndMcafeeEnabled;
    }

    /** The same as isLimitedAccess (the internet page's name): a limited user gets the short menu. */
    public boolean isLimitedMenu() {
        return isLimitedAccess();
    }

    /** The internet page showed the secure Wi-Fi layout last. */
    public boolean isAssiaLayoutShown() {
        return assiaLayoutShown;
    }

    public void setAssiaLayoutShown(boolean assiaLayoutShown) {
        this.assiaLayoutShown = assiaLayoutShown;
    }

    /** The find-modem request found the customer's modem. */
    public boolean isModemFound() {
        return modemFound;
    }

    public void setModemFound(boolean modemFound) {
        this.modemFound = modemFound;
    }

    /** The secure Wi-Fi flow failed; the page shows its error rather than retrying. */
    public boolean hasAssiaError() {
        return assiaError;
    }

    public void setAssiaError(boolean assiaError) {
        this.assiaError = assiaError;
    }

    /** A secure Wi-Fi modem still lacks its serial number or compatibility. */
    public boolean isModemRequirementPending() {
        return modemRequirementPending;
    }

    public void setModemRequirementPending(boolean modemRequirementPending) {
        this.modemRequirementPending = modemRequirementPending;
    }

    /** The location permission was asked for once already. */
    public void setPermissionRequested(boolean permissionRequested) {
        this.locationPermissionRequested = permissionRequested;
    }

    public boolean shouldShowLocationRationale() {
        // Returns whether the permission was asked for before, as set through
        // setPermissionRequested; false until then.
        return locationPermissionRequested;
    }

    /** The same as isSkipRefresh (the internet page's name): the next resume skips the modem reload once. */
    public boolean isRefreshSuppressed() {
        // The same field that setSkipRefresh writes.
        return skipRefresh;
    }

    public void setRefreshSuppressed(boolean refreshSuppressed) {
        setSkipRefresh(refreshSuppressed);
    }

    /** The modem model last shown (kept for when the modem info can't be loaded). */
    public String getModemModel() {
        return modemModel;
    }

    public void setModemModel(String modemModel) {
        this.modemModel = modemModel;
    }

    public void setModemName(String modemName) {
        // Writes modemModel; getModemName does not read it but the modem info's device.
        setModemModel(modemName);
    }

    public void setModemSerialNumber(String modemSerialNumber) {
        // Kept in savedModemSerialNumber; getModemSerialNumber reads the modem info's device
        // instead.
        this.savedModemSerialNumber = modemSerialNumber;
    }

    public String getModemExtender() {
        return modemExtender;
    }

    public void setModemExtender(String modemExtender) {
        this.modemExtender = modemExtender;
    }

    public String getModemFirmwareVersion() {
        return modemFirmwareVersion;
    }

    public void setModemFirmwareVersion(String modemFirmwareVersion) {
        this.modemFirmwareVersion = modemFirmwareVersion;
    }

    /** The same as setModemInfo (the internet page's name). */
    public void setModemInfoResponse(com.galnodex.ctl_droid_wrap.model.ModemInfoResponse modemInfo) {
        // Writes the same field as setModemInfo, so hasModemInfo and getDeviceInfo follow it.
        setModemInfo(modemInfo);
    }

    /** The device-type list (deviceInfo.json), loaded once per session. */
    public com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse getDeviceInfoResponse() {
        return deviceInfoResponse;
    }

    public void setDeviceInfoResponse(com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse deviceInfoResponse) {
        this.deviceInfoResponse = deviceInfoResponse;
    }

    /** An empty device-type list, used when deviceInfo.json can't be loaded. */
    public com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse getDefaultDeviceInfoResponse() {
        // A new empty response each call that is not stored, so getDeviceInfoResponse stays null
        // until set.
        return new com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse();
    }

    // ---- Added by clashes (the same as mybill's): the prepaid invoice details under their own name (getBillDetails is the account details) ----
}
