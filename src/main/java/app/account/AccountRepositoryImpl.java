/*
 * Turns a chosen account into the session's current account and keeps the session cache, default
 * flags and banner alerts in step with it. selectAccount sends type-4 business accounts straight
 * to setCurrentAccount, early-life profiles through the product-order call, and all other profiles
 * through the account call. Each remote response is mapped to a UserAccount, given its nickname
 * and owner override, labelled for analytics, and then passed to setCurrentAccount.
 * setCurrentAccount rebuilds the cached entries, stores the account, flags it as default,
 * refreshes its alerts and, when the number changed, tells the server. Email and nickname updates
 * send a request and change the in-memory current account only when the response reports success.
 */
package app.account;

import app.error.ApiException;
import app.network.api.AccountApi;
import app.notice.NoticeType;
import app.util.Result;
import app.util.TextHelper;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.GetBeltaRoProductOrderRequest;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.BrightSpeed;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.SetDefaultAccountRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoAcatooResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.SetDefaultAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.UpdateAccountNickNameRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateAccountEmailRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import app.banner.BannerItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import scheduler.SchedulerProvider;

import app.preferences.PreferenceStore;

import app.cache.LocalCache;

/**
 * Fetches account info from remote data source.
 * Delegates persistence to local data source.
 * Applies error handling, caching, and transformations.
 */
public class AccountRepositoryImpl implements AccountRepository {

    /**
     * Turns a product-order response into a Result of BeltaRoProduct; mapBeltaRoResponse reads the
     * product only from a Success.
     */
    private final BeltaRoProductOrderDtoMapper
            dtoMapper;
    /**
     * Holds the profile, the current account, the account map and the app config; the getters in
     * this class read from it, and setCurrentAccount, refreshAccountCache and clearSession write
     * to it.
     */
    private final LocalCache sessionStore;
    private final AccountApi apiClient;
    private final SchedulerProvider scheduler;
    private final AnalyticsTracker analytics;
    private final TextHelper textSanitizer;
    /**
     * Only login writes it, to reset the logged-in flag.
     */
    private final PreferenceStore authState;
    /**
     * Formats failed-payment and card-expiry dates for banner text and checks whether a conversion
     * date is in range.
     */
    private final DateFormatter dateUtils;

    public AccountRepositoryImpl(
            BeltaRoProductOrderDtoMapper dtoMapper,
            LocalCache LocalCache,
            AccountApi apiService,
            SchedulerProvider schedulers, AnalyticsTracker analyticsManager,
            TextHelper stringUtils,
            PreferenceStore preferenceStorage,
            DateFormatter dateFormatUtils) {
        this.dtoMapper = dtoMapper;
        this.sessionStore = LocalCache;
        this.apiClient = apiService;
        this.scheduler = schedulers;
        this.analytics = analyticsManager;
        this.textSanitizer = stringUtils;
        this.authState = preferenceStorage;
        this.dateUtils = dateFormatUtils;


    }

    /**
     * Switches the account to the business type-4 profile
     * if Day One+ is enabled and the company owner ID is 4.
     */
    private void applyCompanyOwnerOverride(UserAccount account) {
        // A null account is left as is, so callers can pass their result without checking it
        // first.
        if (account == null) return;

        // Both conditions must hold; with no config isDayOnePlusEnabled returns false, so an owner
        // id of 4 alone changes nothing.
        if (isDayOnePlusEnabled() && account.getCompanyOwnerId() == 4) {
            account.setProfileType(ProfileType.BUSINESS_TYPE4);
        }
    }

    /**
     * Makes userAccount the current account and posts a set-default request only when its number
     * differs from the previous current one. Either way the emitted Success carries userAccount.
     * Example: current 123 and selecting 123 in any case skips the network call and emits at once.
     */
    private Single<Result.Success<UserAccount>> setCurrentAccount(UserAccount userAccount) {

        // Starts as true, so the server is told whenever there is no store, no current account or
        // an empty current number.
        boolean isDefaultAccountShouldChange = true;
        if (this.sessionStore != null && this.sessionStore.getCurrentAccount() != null &&
                !this.sessionStore.getCurrentAccount().getNumber().isEmpty()) {

            // Compared case-insensitively, and before the store is overwritten, because afterwards
            // the current account would always match itself.
            isDefaultAccountShouldChange =
                    !userAccount.getNumber().equalsIgnoreCase(sessionStore.getCurrentAccount().getNumber());
        }

        // Replaces every cached entry with a reduced copy before the new account goes in, so the
        // selected account keeps its full data while the other entries keep only the fields
        // refreshAccountCache copies.
        refreshAccountCache();

        if (this.sessionStore != null) {
            sessionStore.setCurrentAccount(userAccount);
            // Keyed by account number, so this replaces the reduced copy of the same account made
            // just above.
            sessionStore.getAccounts().put(userAccount.getNumber(), userAccount);
        }

        // Must follow the put so the new entry gets the true flag; here numbers are matched
        // exactly, with case counted.
        markDefaultAccount(userAccount);
        // Alerts are built from the store's current account, so this call has to come after it is
        // set.
        refreshAlerts();

        if (isDefaultAccountShouldChange) {
            SetDefaultAccountRequest request = new SetDefaultAccountRequest(
                    userAccount.getNumber(),
                    getUserName()
            );
            // The request runs on the io scheduler; wrapSetDefaultResult drops the response and
            // emits userAccount.
            return this.apiClient.setDefaultAccount(
                    "https://dh.carrier.example/preauth/consmobile/auth/setCurrentlyManaging", request
            ).flatMap(response -> wrapSetDefaultResult(userAccount, response)).subscribeOn(scheduler.io());

        }
        return Single.just(new Result.Success<>(userAccount));
    }

    private void markDefaultAccount(UserAccount userAccount) {

        for (UserAccount current : this.sessionStore.getAccounts().values()) {
            boolean isDefaultAccount = userAccount.getNumber().equals(current.getNumber());
            current.setIsDefaultAccount(isDefaultAccount);
        }
    }

    /**
     * Loads the product order for an early-life account and turns it into the current account. A
     * blank order number fails at once with an ApiException of code 401, and no request is sent.
     */
    public Single<Result<UserAccount>> fetchBeltaRoAccount(UserAccount account) {

        if (this.textSanitizer.isBlank(account.getOrderNumber())) {
            return Single.just(new Result.Failure<>(new ApiException(401)));
        }

        GetBeltaRoProductOrderRequest request = new GetBeltaRoProductOrderRequest(
                account.getOrderNumber(),
                account.getNumberWithBaid()
        );

        // The request carries the order number and the number-with-baid value; mapBeltaRoResponse
        // maps the reply and ends in setCurrentAccount.
        return this.apiClient.getBeltaRoProductOrder(
                "https://dh.carrier.example/preauth/consmobile/auth/v1/c360/getBeltaRoAccessProductOrderDetails",
                request).flatMap(response -> mapBeltaRoResponse(account, response));
    }

    /**
     * Builds a new UserAccount from the caller's number, order number and nickname, all trimmed,
     * its profile type, and the mapped product. A failed mapping gives a Failure with a default
     * ApiException, and the session is left untouched.
     */
    private SingleSource mapBeltaRoResponse(
            UserAccount marker,
            BeltaRoAcatooResponse response) {
        Result<BeltaRoProduct> earlyLifeproductResult = this.dtoMapper.mapToUIModel(response);
        if (earlyLifeproductResult instanceof Result.Success) {
            Result.Success success = (Result.Success) earlyLifeproductResult;
            BeltaRoProduct beltaRoProduct = (BeltaRoProduct) success.value;
            UserAccount userAccount = new UserAccount();
            userAccount.setNumber(this.textSanitizer.trimOrEmpty(marker.getNumber()));
            userAccount.setOrderNumber(this.textSanitizer.trimOrEmpty(marker.getOrderNumber()));
            userAccount.setNickName(this.textSanitizer.trimOrEmpty(marker.getNickName()));
            userAccount.setProfileType(marker.getProfileType());
            // A billing source of CRIS, in any case, sets the C2E flag to false; any other source
            // sets it to true.
            userAccount.setIsC2eAccount
                    (!beltaRoProduct.getAccountBillingSource().equalsIgnoreCase("CRIS"));
            userAccount.setBeltaRoProduct(beltaRoProduct);
            // The owner id must be copied before applyCompanyOwnerOverride, which reads it.
            userAccount.setCompanyOwnerId(beltaRoProduct.getCompanyOwnerId());

            applyCompanyOwnerOverride(userAccount);

            // The label is built after the override, so an account switched to type 4 reports the
            // fixed business label.
            this.analytics.setCustomerType(buildAccountLabel(userAccount));
            userAccount.setBeltaRoProduct((BeltaRoProduct) success.value);
            return setCurrentAccount(userAccount);
        }
        return Single.just(new Result.Failure<>(new ApiException()));
    }

    // Accounts Cache Management

    public void refreshAccountCache() {
        // Each entry is put back under its own number as a copy holding only order number, profile
        // type, nickname passed through sanitizeAlphanumeric, number, baid and the simple-pay
        // flag. Anything else, such as status, products or alerts, is not carried over.
        for (UserAccount account : this.sessionStore.getAccounts().values()) {
            UserAccount account1 = new UserAccount();
            account1.setOrderNumber(account.getOrderNumber());
            account1.setProfileType(account.getProfileType());
            account1.setNickName(
                    this.textSanitizer.sanitizeAlphanumeric(account.getNickName()));
            account1.setNumber(account.getNumber());
            account1.setBaid(account.getBaid());
            account1.setSimplePay_accts(account.isSimplePay_accts());
            this.sessionStore.getAccounts().put(account1.getNumber(), account1);
        }
    }

    /**
     * Resets profile, current account and account map to new empty objects rather than null, so
     * getCurrentAccount then returns an empty account; analytics is marked logged out.
     */
    public void clearSession() {
        this.sessionStore.setProfile(new Profile());
        this.sessionStore.setCurrentAccount(new UserAccount());
        this.sessionStore.setAccounts(
                new LinkedHashMap<String, UserAccount>());
        this.analytics.setLoggedIn(false);
    }

    // ---------- Computed Properties ----------
    public String getAccountNumber() {
        // Gives an empty string, not null, when there is no current account or its number is
        // blank.
        if (getCurrentAccount() == null) return "";
        if (this.textSanitizer.isBlank(getCurrentAccount().getNumber())) return "";
        return getCurrentAccount().getNumber();
    }

    /**
     * Only null becomes empty here; a blank value is returned as it is.
     */
    public String getAccountNumberWithBaid() {
        if (getCurrentAccount() == null) return "";
        if (getCurrentAccount().getNumberWithBaid() == null) return "";
        return getCurrentAccount().getNumberWithBaid();
    }

    public UserAccount getCurrentAccount() {
        if (this.sessionStore == null) return null;
        if (this.sessionStore.getCurrentAccount() == null) return null;
        return this.sessionStore.getCurrentAccount();
    }

    public AppUtil getAppUtil() {
        if (this.sessionStore == null) return null;
        if (this.sessionStore.getAppUtil() == null) return null;
        return this.sessionStore.getAppUtil();
    }

    /**
     * Null when the app config or its section is missing; isDayOnePlusEnabled relies on this to
     * default to false.
     */
    public BrightSpeed getDayOnePlusConfig() {
        if (getAppUtil() == null) return null;
        if (getAppUtil().getBrightSpeed() == null) return null;
        return getAppUtil().getBrightSpeed();
    }

    // Banner Alerts

    private BannerItem buildPaymentReminderAlert() {
        // Used by getSuspendedAlerts for prepaid accounts where isSoftWG is true. It reads the
        // current account without a null check, so one must exist.
        BannerItem banner = new BannerItem();
        banner.setStyle(NoticeType.SUSPENDED);
        banner.setPriority(1);
        banner.setKey("Avoid a service interruption");
        banner.setLink("Avoid a service interruption");
        banner.setMessage("Make a payment");

        // Build the full alert paragraph
        StringBuilder message = new StringBuilder();
        // With a failed-payment date, the text names that date and a deadline three days later,
        // both parsed with the long timestamp pattern and shown as full month, day and year.
        // Without a date it falls back to a fixed three-day sentence.
        if (!getCurrentAccount().getFailedPaymentDate().isEmpty()) {
            message.append("Your last payment on ").append(dateUtils
                            .formatDate(getCurrentAccount().getFailedPaymentDate(),
                                    "LLL dd, yyyy HH:mm:ss aaa", "LLLL dd, yyyy"))
                    .append(" failed.\n\nMake a payment before ")
                    .append(dateUtils.formatDatePlusDays("LLL dd, yyyy HH:mm:ss aaa",
                            getCurrentAccount().getFailedPaymentDate(),
                            3, "LLLL dd, yyyy"))
                    .append(" to avoid having your internet access suspended.");
        } else {
            message.append("Your last payment failed.\n\nMake a payment in next three days to avoid having your internet access suspended.");
        }

        // Title and footer carry the same paragraph.
        banner.setTitle(message.toString());
        banner.setFooter(banner.getTitle());
        return banner;
    }

    /**
     * Builds the suspended banner for prepaid accounts where isSoftWG is false; it needs a current
     * account with a billing type.
     */
    private BannerItem buildSuspendedAlert() {
        StringBuilder message = new StringBuilder();
        BillingType billingType = getCurrentAccount().getBillingType();
        if (!getCurrentAccount().getFailedPaymentDate().isEmpty()) {
            // formatBillingDate receives the billing type as text; false is passed for the
            // payment-date sentence and true for the deadline sentence below.
            message.append("Your last payment on ")
                    .append(dateUtils.formatBillingDate(
                                    false,
                                    getCurrentAccount().getFailedPaymentDate(),
                                    billingType.toString()))
                    .append(" failed.");
        } else {
            message.append("Your last payment failed.");
        }

        message.append("\n\n");
        // The dated deadline needs both a failed-payment date and a non-empty billing type string;
        // otherwise a sentence without a date is used.
        if ((!getCurrentAccount().getFailedPaymentDate().isEmpty() && !billingType.toString().isEmpty())) {
            message.append("Your account will be disconnected and closed if no payment is made by ")
                    .append(dateUtils.formatBillingDate(
                            true,
                            getCurrentAccount().getFailedPaymentDate(),
                            billingType.toString()))
                    .append(".");
        } else {
            message.append("Your account will be disconnected and closed if no payment is made.");
        }


        BannerItem banner = new BannerItem();
        banner.setStyle(NoticeType.SUSPENDED);
        banner.setPriority(1);
        banner.setKey("Your service has been suspended.");
        banner.setLink("Your service has been suspended.");
        banner.setTitle(String.valueOf(message));
        banner.setFooter(String.valueOf(message));
        banner.setMessage("Restore your service");
        // The builder is cleared only after String.valueOf has copied its text into the banner, so
        // the banner keeps the message.
        message.setLength(0);

        return banner;
    }

    public ProfileType getProfileType() {
        if (getCurrentAccount() == null) return null;
        return getCurrentAccount().getProfileType();
    }

    /**
     * Gives an empty string, not null, when store, profile or user name is missing; the value goes
     * into the set-default and nickname requests.
     */
    public String getUserName() {
        if (this.sessionStore == null) return "";
        if (this.sessionStore.getProfile() == null) return "";
        if (this.sessionStore.getProfile().getUserName() == null) return "";
        return this.sessionStore.getProfile().getUserName();
    }

    /*---------- Refresh Alerts ----------*/
    public void refreshAlerts() {
        // Writes alert lists into the current account's alerts map under fixed keys: 3 vacation, 4
        // suspended, 5 closed, 7 prepaid card, 8 conversion. This method only adds or overwrites
        // keys and never removes them.
        if (getCurrentAccount() == null) return;

        // The map is changed in place, and as a TreeMap it returns its lists in ascending key
        // order.
        TreeMap<Integer, List<BannerItem>> alertMap = getCurrentAccount().getAlertsMap();

        // The checks are independent. Example: a prepaid suspended account gets key 4 with the
        // suspended banner and key 7 with an empty list, because getPrepaidCardAlerts returns
        // nothing for suspended accounts.
        if (getCurrentAccount().getAccountStatus()
                == AccountStatus.VACATION_SUSPENDED) {
            alertMap.put(3, getVacationAlerts());
        }
        if (getCurrentAccount().getAccountStatus()
                == AccountStatus.SUSPENDED) {
            alertMap.put(4, getSuspendedAlerts());
        }
        if (getCurrentAccount().getAccountStatus()
                == AccountStatus.INACTIVE) {
            alertMap.put(5, getClosedAlerts());
        }
        if (getCurrentAccount().getProfileType() == ProfileType.PRE_PAID) {
            alertMap.put(7, getPrepaidCardAlerts());
        }
        if (getCurrentAccount().getProfileType() == ProfileType.POST_PAID) {
            alertMap.put(8, getConversionAlerts());
        }
    }

    /**
     * Gives one vacation-pause banner, or an empty list when there is no profile type;
     * isVacationPauseRemovable picks between the self-service restore text and the chat text.
     */
    public List<BannerItem> getVacationAlerts() {
        List<BannerItem> alerts = new ArrayList<>();
        if (getProfileType() == null) {
            return alerts;
        }

        BannerItem banner = new BannerItem();
        banner.setPriority(1);
        banner.setStyle(NoticeType.VACATION_SUSPEND);
        banner.setKey("Your service is temporarily paused at your request.");

        banner.setLink("Your service is temporarily paused at your request.");
        if (isVacationPauseRemovable()) {
            banner.setTitle("If you're expecting your service to be working but it isn't, this is probably the cause.\n\nRemoving the vacation pause will restore your service and get you back up and running.");
            banner.setFooter(banner.getTitle());

            banner.setMessage("Restore your service");
        } else {
            banner.setTitle("If you're expecting your service to be working but it isn't, this is probably the cause.\n\nTo get you back up and running, please contact us to have vacation pause removed.");
            banner.setFooter(banner.getTitle());
            banner.setMessage("Chat with us to restore your service");
        }

        alerts.add(banner);
        return alerts;
    }

    /**
     * Falls back to CX and CXSB when the configured list is missing or empty, and otherwise
     * returns the configured list; mapAccountResponse passes the result to AccountMapper.
     */
    public List<String> getPrepaidAccountTypes() {
        List<String> defaultList = new ArrayList<String>(
                Arrays.asList("CX", "CXSB"));

        if (this.getAppUtil() == null) {
            return defaultList;
        }
        if (this.getAppUtil().getEnvConfig() == null) {
            return defaultList;
        }
        if (this.getAppUtil().getEnvConfig().getPrepaidAccountTypesList() == null) {
            return defaultList;
        }
        if (this.getAppUtil().getEnvConfig().getPrepaidAccountTypesList().size() == 0) {
            return defaultList;
        }
        return this.getAppUtil().getEnvConfig().getPrepaidAccountTypesList();
    }

    /**
     * True only for a vacation-suspended account flagged C2E whose first internet product allows
     * removing the pause. A missing account, status or product list, or an empty product list,
     * gives false.
     */
    public boolean isVacationPauseRemovable() {
        if (getCurrentAccount() == null) return false;
        if (getCurrentAccount().getAccountStatus() == null) return false;
        if (getCurrentAccount().getProducts() == null) return false;
        if (getCurrentAccount().getProducts().getInternetProducts() == null) return false;
        if (getCurrentAccount().getProducts().getInternetProducts().isEmpty()) return false;

        return getCurrentAccount().getAccountStatus() ==
                AccountStatus.VACATION_SUSPENDED
                && getCurrentAccount().isC2EAccount() &&
                getCurrentAccount().getProducts().getInternetProducts().get(0).isCanRemoveVacation();
    }

    /**
     * Shows a new-account-number banner when the trimmed conversion status is C or O in any case
     * and isDateInRange accepts the conversion date read as yyyy-MM-dd. A missing conversion or
     * blank status gives an empty list.
     */
    public List<BannerItem> getConversionAlerts() {
        List<BannerItem> banners = new ArrayList<>();

        if (getCurrentAccount().getAccountConversion() == null) {
            return banners;
        }

        AccountConversion conversion = getCurrentAccount().getAccountConversion();
        if (this.textSanitizer.isBlank(conversion.getConversionStatus())) {
            return banners;
        }

        String status = this.textSanitizer.trimOrEmpty(conversion.getConversionStatus());
        boolean isCompleteOrOpen = status.equalsIgnoreCase("C") || status.equalsIgnoreCase("O");

        if (isCompleteOrOpen && dateUtils.isDateInRange(conversion.getConversionDate(), "yyyy-MM-dd")) {

            // An empty converted number makes the icon fall back to the current account number,
            // and the title then leaves the number out. Example: converted number 987 gives a
            // title ending "your new account number is 987. These changes won't effect your
            // service or bill."
            String formattedAccountNumber = conversion.getConvertedBan().isEmpty()
                    ? getAccountNumber()
                    : conversion.getConvertedBan();

            BannerItem banner = new BannerItem();

            // Priority 3, where the other banners in this class use 1.
            int ACCOUNT_CONVERSION_Message = 3;
            banner.setStyle(NoticeType.CONVERSION);
            banner.setPriority(ACCOUNT_CONVERSION_Message);
            banner.setKey("New account number");
            banner.setLink("New account number");
            banner.setMessage("View details");
            banner.setIcon(formattedAccountNumber);
            banner.setTitle(conversion.getConvertedBan().isEmpty()
                    ? "We made some changes to your account behind the scenes," +
                    " and your new account number is changed. These changes won't effect your service or bill."
                    : "We made some changes to your account behind the scenes, and your new account number is "
                    + conversion.getConvertedBan()
                    + ". These changes won't effect your service or bill.");
            banner.setFooter(banner.getTitle());
            banners.add(banner);
        }

        return banners;
    }

    /**
     * A postpaid closed account gets an info banner about archiving. Every other profile type gets
     * the closed-style banner with an order-new-service action. Both use priority 1.
     */
    public List<BannerItem> getClosedAlerts() {
        List<BannerItem> alerts = new ArrayList<>();
        if (getProfileType() == null) {
            return alerts;
        }

        BannerItem banner = new BannerItem();
        if (getProfileType() == ProfileType.POST_PAID) {
            banner.setKey("This account is closed");
            banner.setLink("This account is closed");
            banner.setTitle("This account will soon be archived and no longer available to view in the app. While you still have access to the account, you might want to download past bills and pay any balance owed. You can add or view other accounts by selecting one from the user menu above.");
            banner.setFooter(banner.getTitle());
            banner.setStyle(NoticeType.INFO_FILL);
        } else {
            banner.setKey("This account is no longer active.");
            banner.setLink("This account is no longer active.");
            banner.setTitle("If you\u2019d like to resume service, you\u2019ll need to place a new order.");
            banner.setFooter(banner.getTitle());
            banner.setStyle(NoticeType.CLOSED);
            banner.setActionText("Order new service");
        }

        banner.setPriority(1);
        alerts.add(banner);
        return alerts;
    }


    /**
     * Prepaid accounts branch on isSoftWG between the payment-reminder and suspended builders;
     * other profiles get a fixed non-payment banner. Once account and profile type exist, the list
     * holds exactly one banner.
     */
    public List<BannerItem> getSuspendedAlerts() {
        List<BannerItem> alerts = new ArrayList<>();
        if (this.getCurrentAccount() == null) {
            return alerts;
        }
        if (this.getProfileType() == null) {
            return alerts;
        }

        BannerItem suspendedAlertBanner = null;
        if (this.getProfileType() == ProfileType.PRE_PAID) {
            if (this.getCurrentAccount().isSoftWG()) {
                suspendedAlertBanner = this.buildPaymentReminderAlert();
            } else {
                suspendedAlertBanner = this.buildSuspendedAlert();
            }
        } else {
            suspendedAlertBanner = new BannerItem();
            suspendedAlertBanner.setStyle(NoticeType.SUSPENDED);
            suspendedAlertBanner.setPriority(1);
            suspendedAlertBanner.setKey("Your service has been temporarily suspended for non-payment.");
            suspendedAlertBanner.setLink("Your service has been temporarily suspended for non-payment.");
            suspendedAlertBanner.setTitle("If you're experiencing trouble with your service, this is probably the cause.\n\nTo get you back up and running, please pay your bill in full.");
            suspendedAlertBanner.setFooter(suspendedAlertBanner.getTitle());
            suspendedAlertBanner.setMessage("Make a payment to restore your service");
        }

        alerts.add(suspendedAlertBanner);
        return alerts;
    }

    /**
     * Returns an empty list for a missing account or bill data, an empty expiry date, a suspended
     * account, or an empty text from getCardExpiryMessage; otherwise returns one expiring-card
     * banner.
     */
    public List<BannerItem> getPrepaidCardAlerts() {
        List<BannerItem> banners = new ArrayList<>();
        if (getCurrentAccount() == null) {
            return banners;
        }

        if (getCurrentAccount().getBillData() == null) {
            return banners;
        }
        BillData billData = getCurrentAccount().getBillData();

        if (billData.getCardExpiryDate().isEmpty()) {
            return banners;
        }

        // Suspended accounts get their banner at key 4 instead, through refreshAlerts.
        if (getCurrentAccount().getAccountStatus()
                == AccountStatus.SUSPENDED)
            return banners;

        String cardExpiryDate = billData.getCardExpiryDate();

        String expiryMessage = dateUtils.getCardExpiryMessage(cardExpiryDate);
        if (expiryMessage.isEmpty()) return banners;

        BannerItem banner = new BannerItem();
        banner.setStyle(NoticeType.PREPAID_CARD_EXPIRING_SOON);
        banner.setPriority(1);
        banner.setKey("Avoid a service interruption");
        banner.setLink("Avoid a service interruption");
        banner.setMessage("Update payment method");

        // Empty or "****" last digits give the plain text. Otherwise four middle dots and the
        // digits come before the message. Example: digits 1234 and message M give "Your payment
        // method · · · · 1234 M".
        String message = (billData.getCardLast4Digit().isEmpty()
                || billData.getCardLast4Digit().equalsIgnoreCase("****"))
                ? "Your payment method " + expiryMessage
                : "Your payment method \u00b7 \u00b7 \u00b7 \u00b7 " + billData.getCardLast4Digit() + " " + expiryMessage;
        banner.setTitle(message);
        banner.setFooter(banner.getTitle());

        banners.add(banner);
        return banners;
    }

    /**
     * Joins the non-empty parts in the order status, plan, account type, billing, separated by " -
     * ". Null gives Unknown, and a type-4 profile gives the fixed business label. Example: active
     * postpaid, type I, C2E gives "Active - Postpaid - Consumer - BM".
     */
    public String buildAccountLabel(UserAccount account) {

        StringBuilder builder = new StringBuilder();
        if (account == null) return "Unknown";
        if (account.getProfileType() == ProfileType.BUSINESS_TYPE4) return "Skyreach";
        if (!accountStatusLabel(account).isEmpty()) {
            builder.append(accountStatusLabel(account));
        }
        if (!planTypeLabel(account).isEmpty()) {
            if (builder.length() > 0) builder.append(" - ");
            builder.append(planTypeLabel(account));
        }
        if (!accountTypeLabel(account).isEmpty()) {
            if (builder.length() > 0) builder.append(" - ");
            builder.append(accountTypeLabel(account));
        }
        if (!billingLabel(account).isEmpty()) {
            if (builder.length() > 0) builder.append(" - ");
            builder.append(billingLabel(account));
        }

        // Unknown when every part came back empty.
        return builder.toString().trim().isEmpty() ? "Unknown" : builder.toString();
    }

    /**
     * Standard profiles use the C2E flag. Early-life profiles use the product's billing source:
     * CRIS in any case gives nonBM, any other value BM, and a missing product or empty source
     * gives an empty string.
     */
    private String billingLabel(UserAccount account) {
        if (account == null) return "";
        switch (account.getProfileType()) {
            case PRE_PAID:
            case POST_PAID:
                return account.isC2EAccount() ? "BM" : "nonBM";
            case EARLY_LIFE_PREPAID:
            case EARLY_LIFE_POSTPAID:
                return account.getBeltaRoProduct() == null ||
                        account.getBeltaRoProduct()
                                .getAccountBillingSource().isEmpty() ? "" : account
                        .getBeltaRoProduct()
                        .getAccountBillingSource()
                        .equalsIgnoreCase("CRIS") ? "nonBM" : "BM";
            default:
                return "";
        }
    }

    /**
     * Prepaid and early-life prepaid give Prepaid, the two postpaid kinds give Postpaid, and
     * anything else gives an empty string.
     */
    private String planTypeLabel(UserAccount account) {
        if (account == null) return "";
        if (account.getProfileType() == null) return "";
        switch (account.getProfileType()) {
            case PRE_PAID:
            case EARLY_LIFE_PREPAID:
                return "Prepaid";
            case POST_PAID:
            case EARLY_LIFE_POSTPAID:

                return "Postpaid";
            default:
                return "";
        }
    }

    private String accountTypeLabel(UserAccount account) {
        if (account == null) return "";
        if (account.getAccountType().isEmpty()) return "";
        if (account.getProfileType() == null) return "";
        String accountType = account.getAccountType();
        switch (account.getProfileType()) {
            case PRE_PAID:
                if (accountType.equalsIgnoreCase("CX")) return "Consumer";
                if (accountType.equalsIgnoreCase("CXSB")) return "SBG";
                return "";
            case POST_PAID:
                if (accountType.equalsIgnoreCase("I") ||
                        accountType.equalsIgnoreCase("H")) return "Consumer";
                if (accountType.equalsIgnoreCase("B") ||
                        accountType.equalsIgnoreCase("S")) return "SBG";
                return "";
            default:
                return "";
        }
    }

    /**
     * For standard profiles INACTIVE gives Closed and any other non-null status gives Active;
     * early-life profiles are labelled Early Life whatever their status.
     */
    private String accountStatusLabel(UserAccount account) {
        if (account == null) return "";
        switch (account.getProfileType()) {
            case PRE_PAID:
            case POST_PAID:
                if (account.getAccountStatus() == null) return "";
                return account.getAccountStatus() == AccountStatus.INACTIVE ?
                        "Closed" : "Active";
            case EARLY_LIFE_PREPAID:
            case EARLY_LIFE_POSTPAID:
                return "Early Life";
            default:
                return "";
        }
    }


    private boolean isDayOnePlusEnabled() {
        if (getDayOnePlusConfig() == null) return false;

        return getDayOnePlusConfig().isIsDayOnePlusEnabled();
    }

    /**
     * Clears the logged-in preference and then the session, and echoes the principal name back as
     * a Success; no network call is made.
     */
    @Override
    public Single<Result<String>> login(String userPrincipalName) {
        authState.putBoolean(PreferenceStore.PreferenceKey.LOGGED_IN, false);
        clearSession();
        return Single.just(new Result.Success<>(userPrincipalName));
    }

    /**
     * Type-4 business accounts skip the remote fetch: the override is applied, analytics gets the
     * fixed label, and the account is emitted once setCurrentAccount has finished.
     */
    @Override
    public Single<Result<UserAccount>> selectAccount(UserAccount userAccount) {
        if (userAccount.getProfileType() == ProfileType.BUSINESS_TYPE4) {

            applyCompanyOwnerOverride(userAccount);
            analytics.setCustomerType("Skyreach");
            return setCurrentAccount(userAccount).flatMap(setCurrentAccountResultSuccess -> wrapAccount(userAccount, setCurrentAccountResultSuccess));
        }

        // Early-life profiles go through the product-order call; every other profile, including a
        // null one, goes through getAccount.
        if (userAccount.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID ||
                userAccount.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
            return fetchBeltaRoAccount(userAccount);
        } else {
            return fetchAccount(userAccount);
        }
    }

    /**
     * Fetches by the caller's account number, and mapAccountResponse handles the reply.
     */
    private Single<Result<UserAccount>> fetchAccount(UserAccount marker) {

        return this.apiClient.getAccount("https://dh.carrier.example/preauth/consmobile/auth/getAccount",
                marker.getNumber()).flatMap(getAccountResponse -> mapAccountResponse(marker, getAccountResponse));
    }

    /**
     * AccountMapper builds the result from the response, the caller's number and the prepaid type
     * codes.
     */
    private SingleSource mapAccountResponse(UserAccount marker, GetAccountResponse response) {
        Result<UserAccount> mappingResult = app.account.map.AccountMapper
                .buildAccountResult(
                        response,
                        marker.getNumber(),
                        getPrepaidAccountTypes()
                );

        if (mappingResult instanceof Result.Success) {
            UserAccount userAccount = ((Result.Success<UserAccount>) mappingResult).value;

            // The nickname comes from the caller's account, trimmed, not from the response.
            userAccount.setNickName(this.textSanitizer.trimOrEmpty(marker.getNickName()));

            applyCompanyOwnerOverride(userAccount);

            this.analytics.setCustomerType(buildAccountLabel(userAccount));

            return setCurrentAccount(userAccount);
        }
        // A failed mapping is emitted unchanged, and the session is not touched.
        return Single.just(mappingResult);
    }

    /**
     * Prepaid accounts send an UPDATE action with the EMAIL medium and the number-with-baid value
     * to the prepaid endpoint. Other profiles send the plain number, the new address and the
     * upper-cased billing type to the profile endpoint.
     */
    @Override
    public Single<Result<Boolean>> updateEmail(String newEmail) {
        UpdateAccountEmailRequest updateAccountEmailRequest
                = new UpdateAccountEmailRequest();

        if (this.getProfileType() == ProfileType.PRE_PAID) {
            updateAccountEmailRequest.setAccountNumber(this.getAccountNumberWithBaid());
            updateAccountEmailRequest.setAction("UPDATE");
            updateAccountEmailRequest.setContactMediumType("EMAIL");
            updateAccountEmailRequest.setContactMediumValue(newEmail);
        } else {
            updateAccountEmailRequest.setAccountNumber(getCurrentAccount().getNumber());
            updateAccountEmailRequest.setUpdatedEmailAddress(newEmail);
            updateAccountEmailRequest.
                    setBillingSystem(getCurrentAccount().getBillingType().
                            toString().toUpperCase());
        }

        String emailApiEndPoint;
        if (this.getProfileType() == ProfileType.PRE_PAID) {
            emailApiEndPoint = "https://dh.carrier.example/preauth/consmobile/auth/updatePrepaidAccountEmail";
        } else {
            emailApiEndPoint = "https://dh.carrier.example/preauth/consmobile/auth/profile/updateAccountEmail";
        }

        return this.apiClient.updateAccountEmail(emailApiEndPoint, updateAccountEmailRequest).flatMap(response ->
                onEmailUpdated(newEmail, response));
    }

    /**
     * On success a postpaid account stores the email in its paperless-billing and notification
     * settings, while other profiles store it on the account itself. A failure becomes an
     * ApiException with code 400 and the server's message, and nothing local changes.
     */
    private SingleSource onEmailUpdated(
            String newEmail, StatusInfoResponse response) {
        // On success
        Result<Boolean> result;
        if (response.isSuccessful()) {

            if (this.getProfileType() == ProfileType.POST_PAID) {
                this.getCurrentAccount().getPaperLessBilling().setServiceEmail(newEmail);

                this.getCurrentAccount().getAccountNotifications()
                        .setNotificationEmailAddress(newEmail);
            } else {
                this.getCurrentAccount().setEmail(newEmail);
            }
            // Removes the entry under key 13, a key that refreshAlerts never writes.
            this.getCurrentAccount().getAlertsMap()
                    .remove(Integer.valueOf(13));

            result = new Result.Success(Boolean.TRUE);
        } else {
            // On error
            result = new Result.Failure<>(new ApiException(
                    400, response.getMessage(), new Throwable()));
        }
        return Single.just(result);
    }

    /**
     * Sends the current account number, the nickname as given, and the user name; the local copy
     * changes only in onNickNameUpdated.
     */
    @Override
    public Single<Result<Boolean>> updateNickName(String newNickName) {
        UpdateAccountNickNameRequest request = new UpdateAccountNickNameRequest();
        request.setAccountNumber(this.getAccountNumber());
        request.setNickName(newNickName);
        request.setUserName(this.getUserName());

        return this.apiClient.updateAccountNickName(
                "https://dh.carrier.example/preauth/consmobile/auth/profile/updateNickName", request)
                .flatMap(response -> onNickNameUpdated(newNickName, response));
    }

    /**
     * The nickname is kept locally, trimmed, only after the server accepts it; the raw value is
     * what gets sent.
     */
    private SingleSource onNickNameUpdated(String newNickName, StatusInfoResponse response) {
        // On success
        Result<Boolean> result;
        if (response.isSuccessful()) {
            this.getCurrentAccount().setNickName(
                    this.textSanitizer.trimOrEmpty(newNickName));
            result = new Result.Success(Boolean.TRUE);
        } else {
            // On error
            result = new Result.Failure<>(new ApiException(
                    400, response.getMessage(), new Throwable()));
        }

        return Single.just(result);
    }

    /**
     * The incoming Success is ignored; only the account passed in is emitted.
     */
    private static SingleSource wrapAccount(UserAccount account, Result.Success success) {
        // Wraps the selected account in a fresh Success result
        return Single.just(new Result.Success<>(account));
    }

    /**
     * The server response is not read, so any response that reaches this point yields a Success
     * with the account.
     */
    private static SingleSource wrapSetDefaultResult(UserAccount account, SetDefaultAccountResponse response) {
        return Single.just(new Result.Success<>(account));
    }

}
