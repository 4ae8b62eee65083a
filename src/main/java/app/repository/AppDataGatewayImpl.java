/*
 * Answers the view models' account questions by reading the LocalCache on every call, so switching
 * the cached current account changes their answers at once; many getters give null, an empty
 * string, false or an empty list when the account or a nested value is missing. Short private
 * helpers (text, serviceAddress, interstitial, globalMessage) turn those missing links into
 * defaults. The Rx methods call AccountApi and write what comes back into the current UserAccount:
 * products, upgrade status, product orders, the alerts map under keys 1, 10 and 11, appointment
 * messages and the pending order's status. fetchAccountProducts handles an account switch: it sets
 * the account, runs clearSessionData, then fetchProducts, which chains the upgrade eligibility and
 * the orders-and-shipments calls in that order.
 */
package app.repository;

import android.content.Context;

import app.banner.BannerItem;
import app.cache.LocalCache;
import app.error.ApiException;
import app.error.ResponseFailureException;
import app.network.api.AccountApi;
import app.network.api.CallStatus;
import app.notice.NoticeType;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.responses.ProductOrderResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ShipmentInfoResponse;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.ContactMitigationTips;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.BeltaRoCancelServiceRequest;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.BottomButton;
import com.galnodex.ctl_droid_wrap.model.apputil.EnvVars;
import com.galnodex.ctl_droid_wrap.model.apputil.GlobalMsg;
import com.galnodex.ctl_droid_wrap.model.apputil.Interstitial;
import com.galnodex.ctl_droid_wrap.model.apputil.Weblink;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.MyServiceModel;
import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.dto.EcShopTokenResponseDto;
import com.galnodex.ctl_droid_wrap.model.dto.mellemex.MelleMexNotificationDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.MyServicesDtoMapper;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.MyProductsRequest;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.testMyServiceTokenRequest.TestMyServiceGetTokenRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.requests.TechAppointmentMessageRequest;
import com.galnodex.ctl_droid_wrap.model.requests.UpgradeEligibilityRequest;
import com.galnodex.ctl_droid_wrap.model.responses.appointment.InteractionsDtoKt;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.Shipment;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectedDeviceHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The session's account data for the view models: everything is read from the session cache
 * (current account, profile, app config) that sign-in fills; the few calls that go to the network
 * use AccountApi. Values only the screens set (badge count, alert switches, expanded device
 * headers, refresh flag) live here for the session.
 */
public class AppDataGatewayImpl implements AppDataGateway {

    /**
     * Prefix for the auth endpoints: each path below is appended to it, so BASE_URL +
     * MY_SERVICES_PATH is the address fetchProducts hands to getMyServices.
     */
    static final String BASE_URL = "https://service.example/preauth/consmobile/auth/";
    /**
     * Joined to BASE_URL by getEcShopUrl, which fetchEcShopToken calls for its endpoint.
     */
    static final String EC_SHOP_TOKEN_PATH = "tokens/ecshop";
    /**
     * Used only by fetchTestMyServiceToken.
     */
    static final String TEST_MY_SERVICE_TOKEN_PATH = "tokens/testMyService";
    /**
     * Used only by fetchProducts for the products call.
     */
    static final String MY_SERVICES_PATH = "myServices";
    /**
     * Used by checkMailingAddress, which cancels the pending order.
     */
    static final String CANCEL_ORDER_PATH = "cancelPendingOrder";
    /**
     * Used by submitPasswordChange, which loads the appointment messages.
     */
    static final String APPOINTMENT_MESSAGES_PATH = "getAppointmentMessages";
    /**
     * Used by fetchUpgradeEligibility.
     */
    static final String UPGRADE_ELIGIBILITY_PATH = "getUpgradeEligibility";
    /**
     * This and SHIPMENTS_URL are full addresses, not joined to BASE_URL; fetchOrdersAndShipments
     * passes each with the account number.
     */
    static final String PRODUCT_ORDERS_URL = "https://eam.provider.example/eam/api/getProductOrderDetails.do";
    static final String SHIPMENTS_URL = "https://eam.provider.example/eam/api/getShipmentsInfo.do";
    /**
     * Keys in the account's alerts map, beside OUTAGE_ALERTS; fetchOrdersAndShipments replaces the
     * list under each key on every run, so reloading never stacks duplicate banners.
     */
    static final int ORDER_ALERTS = 10;
    /**
     * Shipment banners sit under this key and orders under ORDER_ALERTS, so getActiveAlerts can
     * switch each group off on its own.
     */
    static final int SHIPMENT_ALERTS = 11;
    /** The outages the monitor fetches, each an alert that opens its details (first in the list). */
    static final int OUTAGE_ALERTS = 1;
    /** The running app names no path for the outages; the older generation's overview reads them here. */
    static final String OUTAGES_URL = "https://eam.carrier.example/eam/api/customerMelleMexInfo.do";

    /**
     * Used only for string resources in the banner texts and for the system notification check in
     * isPushEnabled.
     */
    private final Context context;
    /**
     * Holds the current account, profile, app util, tokens and flags; every getter reads it anew,
     * so a change of current account shows at once.
     */
    private final LocalCache session;
    /**
     * Passed into the models and mappers built here, and title-cases the cancelled order status.
     */
    private final TextHelper textHelper;
    /**
     * Given to AccountBillingNew and used to reformat appointment message dates.
     */
    private final DateFormatter dateFormatter;
    /**
     * Every network call in this class goes through it.
     */
    private final AccountApi accountApi;

    /**
     * Returned by getProductOrders only when there is no current account, so callers get an empty
     * map rather than null.
     */
    private final HashMap<String, ProductOrder> productOrders = new HashMap<>();
    /**
     * Switches per alerts-map key, written by updateAlertState; a key never written counts as on.
     */
    private final Map<Integer, Boolean> alertStates = new HashMap<>();
    /**
     * Expanded state per device header; a header never written counts as collapsed.
     */
    private final Map<ConnectedDeviceHeader, Boolean> deviceHeaders = new HashMap<>();
    /**
     * Handed out as the live list by getDotNetEmails; clearSessionData empties that same instance.
     */
    private final List<DotNetEmail> dotNetEmails = new ArrayList<>();
    /**
     * Held by the gateway, not the account: fetchOrdersAndShipments refills it on each run and
     * getShipments returns this instance.
     */
    private final List<Shipment> shipments = new ArrayList<>();
    /**
     * Null until set; meanwhile getHomeAlerts returns a new empty model.
     */
    private HomeAlertDataModelNew homeAlerts;
    /**
     * In memory only; clearSessionData sets it back to 0.
     */
    private int badgeCount;
    /**
     * Read by getRetryCount; clearSessionData sets it back to 0.
     */
    private int retryCount;
    /**
     * Starts true; written by setRefreshEnabled and, unlike the fields above, not reset by
     * clearSessionData.
     */
    private boolean refreshEnabled = true;
    /**
     * Set only when updateRememberMe's Completable is subscribed; clearSessionData leaves it
     * alone.
     */
    private boolean rememberMe;

    /**
     * Only stores the references; no cache read or network call happens until a method is used.
     */
    public AppDataGatewayImpl(Context context, LocalCache session, TextHelper textHelper,
                              DateFormatter dateFormatter, AccountApi accountApi) {
        this.context = context;
        this.session = session;
        this.textHelper = textHelper;
        this.dateFormatter = dateFormatter;
        this.accountApi = accountApi;
    }

    /**
     * Maps null to the empty string so callers can test isEmpty and concatenate without null
     * checks: text(null) + " " + text("B") gives " B", which callers then trim.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Reads the cache on each call, so a method calling it twice reads twice.
     */
    private Profile profile() {
        return session.getProfile();
    }

    /**
     * Returns a new empty Address when there is no account or no service address, so
     * getAddressLine2 and getZipCode reach text() and give "" instead of throwing.
     */
    private Address serviceAddress() {
        UserAccount account = getUserAccount();
        return account == null || account.getServiceAddress() == null ? new Address() : account.getServiceAddress();
    }

    /**
     * Null without a current account; getCustomerId and isEmailAlertEnabled check for that.
     */
    private AccountNotifications notifications() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getAccountNotifications();
    }

    /**
     * Without a current account this is "", and the network calls that send it then send an empty
     * account number.
     */
    private String accountNumber() {
        UserAccount account = getUserAccount();
        return account == null ? "" : text(account.getNumber());
    }

    @Override
    public UserAccount getUserAccount() {
        // Null until a current account is set in the cache, for example by fetchAccountProducts.
        return session.getCurrentAccount();
    }

    @Override
    public LinkedHashMap<String, UserAccount> getAccountsMap() {
        return session.getAccounts();
    }

    /**
     * The account's email wins when non-empty, then the profile's, then "": an account email of ""
     * with a profile email set returns the profile's.
     */
    @Override
    public String getEmailAddress() {
        UserAccount account = getUserAccount();
        if (account != null && !text(account.getEmail()).isEmpty()) return account.getEmail();
        return profile() == null ? "" : text(profile().getEmail());
    }

    @Override
    public HashMap<String, ProductOrder> getProductOrders() {
        UserAccount account = getUserAccount();
        return account == null ? productOrders : account.getProductOrders();
    }

    @Override
    public ValroVo getValroVo2() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getValroVo();
    }

    @Override
    public ModemInfo getModemInfo() {
        // The first modem in the list; null when there is no account, no ValroVo, no list or an
        // empty list.
        ValroVo valroVo = getValroVo2();
        if (valroVo == null || valroVo.getModemInfoList() == null || valroVo.getModemInfoList().isEmpty()) return null;
        return valroVo.getModemInfoList().get(0);
    }

    /**
     * A new AccountDetails over the session is built on every call, so the answer follows the
     * cache at that moment.
     */
    @Override
    public String getMacAddress() {
        // Its callers (the early-life home) read it as the technician's id, which the order's
        // appointment messages carry.
        return new AccountDetails(session).getTechId();
    }

    @Override
    public String getSerialNumber() {
        // "" when no modem is cached or it has no serial number.
        ModemInfo modem = getModemInfo();
        return modem == null ? "" : text(modem.getSerialNumber());
    }

    @Override
    public WifiInfoModel getWifiInfo() {
        ValroVo valroVo = getValroVo2();
        return valroVo == null ? null : valroVo.getWifiInfoModel();
    }

    @Override
    public List<NetworkInfo> getNetworkInfoList2() {
        // An empty new list instead of null, so callers can iterate without checks; otherwise the
        // model's own list.
        WifiInfoModel wifi = getWifiInfo();
        return wifi == null || wifi.getNetworkInfoList() == null ? new ArrayList<>() : wifi.getNetworkInfoList();
    }

    @Override
    public String getWifiSsid() {
        // Its caller (the Day One+ pages) reads it as the interstitial's web link text.
        Weblink link = interstitial() == null ? null : interstitial().getWeblink();
        // "" when the interstitial or its web link is missing.
        return link == null ? "" : text(link.getTitle());
    }

    @Override
    public DeviceSortType getDeviceSortType() {
        ValroVo valroVo = getValroVo2();
        // Until the customer picks a sort, devices are sorted by network connection (the first option).
        return valroVo == null || valroVo.getSortedType() == null ? DeviceSortType.NETWORK_CONNECTION : valroVo.getSortedType();
    }

    @Override
    public boolean isDeviceHeaderVisible(ConnectedDeviceHeader connectedDeviceHeader) {
        // Only true after setDeviceHeaderSelected(header, true); missing or false gives false.
        Boolean selected = deviceHeaders.get(connectedDeviceHeader);
        return selected != null && selected;
    }

    @Override
    public void setDeviceHeaderSelected(ConnectedDeviceHeader connectedDeviceHeader, boolean selected) {
        // Overwrites the previous value; kept until clearSessionData.
        deviceHeaders.put(connectedDeviceHeader, selected);
    }

    @Override
    public boolean isMcafeeEnabled() {
        // Its caller (the overview's customer type) reads it as the account having a phone product.
        Products products = getProducts2();
        // False when products, the phone product list, or its entries are missing.
        return products != null && products.getPhoneProducts() != null && !products.getPhoneProducts().isEmpty();
    }

    @Override
    public SmartNidModemInfo getSmartNidModemInfo2() {
        // Always null; callers get no modem info from here.
        return null;
    }

    @Override
    public String getDisplayName() {
        // A non-empty nickname wins; otherwise first and last name joined and trimmed, so first
        // "B" with a null last name gives "B", and both null give "".
        UserAccount account = getUserAccount();
        if (account == null) return "";
        if (!text(account.getNickName()).isEmpty()) return account.getNickName();
        return (text(account.getFirstName()) + " " + text(account.getLastName())).trim();
    }

    @Override
    public String getNickName2() {
        // Its caller (the Day One+ pages) reads it as the interstitial's footer: its description lines.
        Interstitial page = interstitial();
        // The description lines are joined by line breaks, so two lines come back as one string
        // with one break between them.
        return page == null || page.getDescription() == null ? "" : String.join("\n", page.getDescription());
    }

    @Override
    public String getFirstName2() {
        UserAccount account = getUserAccount();
        return account == null ? "" : text(account.getFirstName());
    }

    @Override
    public String getLastName2() {
        // Its caller (the Day One+ pages) reads it as the interstitial's headline.
        return interstitial() == null ? "" : text(interstitial().getTitle());
    }

    @Override
    public String getUserId() {
        // The profile's user name; "" without a profile.
        return profile() == null ? "" : text(profile().getUserName());
    }

    @Override
    public String getCustomerId() {
        // Taken from the account's notifications, not the profile.
        AccountNotifications notifications = notifications();
        return notifications == null ? "" : text(notifications.getCustomerId());
    }

    @Override
    public String getAccountType2() {
        UserAccount account = getUserAccount();
        return account == null ? "" : text(account.getAccountType());
    }

    @Override
    public String getPhoneNumber() {
        UserAccount account = getUserAccount();
        // The account's wtn, or "" without an account.
        return account == null ? "" : text(account.getWtn());
    }

    @Override
    public String getAlternateNumber() {
        // Its caller reads it as the app config's global message title.
        GlobalMsg message = globalMessage();
        return message == null ? "" : text(message.getTitle());
    }

    @Override
    public ProfileType getProfileType3() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getProfileType();
    }

    @Override
    public boolean isPrepaid() {
        // Null or any other profile type gives false; a type can be neither prepaid nor postpaid.
        ProfileType type = getProfileType3();
        return type == ProfileType.PRE_PAID || type == ProfileType.EARLY_LIFE_PREPAID;
    }

    @Override
    public boolean isPostpaidCustomer() {
        ProfileType type = getProfileType3();
        // Three profile types count here; like isPrepaid, null gives false.
        return type == ProfileType.POST_PAID || type == ProfileType.EARLY_LIFE_POSTPAID || type == ProfileType.POSTPAID_EMBARGO;
    }

    @Override
    public AccountStatus getAccountStatus2() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getAccountStatus();
    }

    @Override
    public boolean isAccountActive() {
        AccountStatus status = getAccountStatus2();
        // Two statuses count as active; null or others give false.
        return status == AccountStatus.ACTIVE || status == AccountStatus.LIVE;
    }

    @Override
    public boolean isAccountLocked() {
        AccountStatus status = getAccountStatus2();
        // Locked and active can both be false, for a status in neither pair.
        return status == AccountStatus.SUSPENDED || status == AccountStatus.PAYMENT_EXPIRED;
    }

    @Override
    public boolean isAccountReady() {
        // Needs both a current account and its status.
        return getUserAccount() != null && getAccountStatus2() != null;
    }

    @Override
    public boolean isDataLoaded() {
        // getProducts2 sets an empty Products on the account, so after any call to it (directly or
        // through getInternetProduct, isMcafeeEnabled and others) this returns true even before
        // fetchProducts has run.
        UserAccount account = getUserAccount();
        return account != null && account.getProducts() != null;
    }

    @Override
    public AccountConversion getAccountConversion2() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getAccountConversion();
    }

    @Override
    public BeltaRoProduct getBeltaRoProduct2() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getBeltaRoProduct();
    }

    @Override
    public Products getProducts2() {
        UserAccount account = getUserAccount();
        // Until a product list is loaded for the account, it has none (the first screens read it).
        if (account != null && account.getProducts() == null) {
            // The empty Products is stored on the cached account itself, so later reads return
            // this same instance until fetchProducts replaces it.
            account.setProducts(new Products());
        }
        return account == null ? null : account.getProducts();
    }

    @Override
    public Products getCachedProducts() {
        // Same as getProducts2, including its side effect of setting an empty Products.
        return getProducts2();
    }

    @Override
    public InternetProduct getInternetProduct() {
        Products products = getProducts2();
        if (products == null || products.getInternetProducts() == null || products.getInternetProducts().isEmpty()) return null;
        // Only the first internet product is considered here and by the methods built on it.
        return products.getInternetProducts().get(0);
    }

    @Override
    public String getPlanName() {
        // Its caller (the Day One+ pages) reads it as the interstitial's button link.
        BottomButton button = interstitial() == null ? null : interstitial().getBottomButton();
        return button == null ? "" : text(button.getAndroidLink());
    }

    @Override
    public boolean isEligibleForUpgrade() {
        // False without an internet product; otherwise the product's own speed-upgrade flag.
        InternetProduct product = getInternetProduct();
        return product != null && product.isSpeedUpgradeAvailable();
    }

    @Override
    public NbmModemOfferInfo getModemOffer() {
        // A new empty offer on every call.
        return new NbmModemOfferInfo();
    }

    @Override
    public MyServiceModel getMyServiceModel() {
        UserAccount account = getUserAccount();
        // Passes the account's products as stored, without getProducts2's empty default, so they
        // may be null before loading.
        return account == null ? null : new MyServiceModel(account.getProducts(), account.isC2EAccount(), textHelper);
    }

    @Override
    public ProfileModelNew getProfileModel() {
        // Built anew each call; account and profile may each be null here.
        return new ProfileModelNew(getUserAccount(), profile(), textHelper);
    }

    @Override
    public BillData getBillData3() {
        UserAccount account = getUserAccount();
        return account == null ? null : account.getBillData();
    }

    @Override
    public AccountBillingNew getAccountBilling() {
        UserAccount account = getUserAccount();
        if (account == null) return null;
        // A new model each call from the account's current profile type, status, bill data and
        // paperless setting.
        return new AccountBillingNew(textHelper, dateFormatter, account.getProfileType(), account.getAccountStatus(),
                account.getBillData(), account.getPaperLessBilling());
    }

    @Override
    public boolean isAutoPayEnabled() {
        // False without bill data; otherwise the bill's own autopay flag.
        BillData bill = getBillData3();
        return bill != null && bill.isAutoPay();
    }

    @Override
    public String getPaymentMethod() {
        BillData bill = getBillData3();
        if (bill == null) return "";
        // Card type and last four digits joined by a space and trimmed: a null type with digits
        // "4321" gives "4321".
        return (text(bill.getCardType()) + " " + text(bill.getCardLast4Digit())).trim();
    }

    @Override
    public CallStatus getPaymentInfo() {
        // No call is made: the status only reflects whether bill data is cached, NOT_INVOKED
        // without it and SUCCESS with it.
        return getBillData3() == null ? CallStatus.NOT_INVOKED : CallStatus.SUCCESS;
    }

    @Override
    public CallStatus getBillSummary() {
        // Same answer as getPaymentInfo.
        return getPaymentInfo();
    }

    @Override
    public String getBillingCycle() {
        BillData bill = getBillData3();
        // The bill's due date string as stored, "" without a bill.
        return bill == null ? "" : text(bill.getDueDate());
    }

    @Override
    public String getCurrency() {
        // Its callers (My Services' cancel and connected-voice rules) read it as the account's type code.
        UserAccount account = getUserAccount();
        return account == null ? "" : text(account.getAccountType());
    }

    @Override
    public boolean isPaperlessBilling3() {
        UserAccount account = getUserAccount();
        // True only when the account, its paperless setting and that setting's flag are all
        // present and on.
        return account != null && account.getPaperLessBilling() != null && account.getPaperLessBilling().isPaperlessBilling();
    }

    @Override
    public boolean isNotificationsEnabled() {
        // Its callers read it as the account being a C2E (Blue Marble) account.
        UserAccount account = getUserAccount();
        return account != null && account.isC2EAccount();
    }

    @Override
    public boolean isEmailAlertEnabled() {
        AccountNotifications notifications = notifications();
        // On when the notifications carry a non-empty notification email address.
        return notifications != null && !text(notifications.getNotificationEmailAddress()).isEmpty();
    }

    @Override
    public boolean isSmsEnabled() {
        // Its callers read it as the account being in its grace period (a failed payment not yet made good).
        UserAccount account = getUserAccount();
        return account != null && !text(account.getFailedPaymentDate()).isEmpty();
    }

    @Override
    public boolean isPushEnabled() {
        // Asks the system on each call whether this app may post notifications; no account data is
        // used.
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isEmailVerified() {
        // Its caller reads it as the app config's global message being on for Android.
        GlobalMsg message = globalMessage();
        return message != null && message.isAndroidEnabled();
    }

    @Override
    public boolean isTwoFactorEnabled() {
        // Always false.
        return false;
    }

    @Override
    public String getStreetAddress() {
        // Its caller (the Day One+ pages) reads it as the interstitial's button text.
        BottomButton button = interstitial() == null ? null : interstitial().getBottomButton();
        return button == null ? "" : text(button.getTitle());
    }

    @Override
    public String getAddressLine2() {
        // "" when there is no service address or it lacks a second line.
        return text(serviceAddress().getAddressLine2());
    }

    @Override
    public String getCity() {
        // Its caller (the Day One+ pages) reads it as the interstitial's subtitle.
        return interstitial() == null ? "" : text(interstitial().getSubTitle());
    }

    @Override
    public String getState() {
        // Its caller (the Day One+ pages) reads it as the interstitial's web link.
        Weblink link = interstitial() == null ? null : interstitial().getWeblink();
        return link == null ? "" : text(link.getLink());
    }

    @Override
    public String getZipCode() {
        // Same fallback as getAddressLine2.
        return text(serviceAddress().getZip());
    }

    @Override
    public String getTimezone() {
        // Its caller reads it as the app config's global message link.
        GlobalMsg message = globalMessage();
        return message == null ? "" : text(message.getLink());
    }

    @Override
    public List<AppointmentMessageInteractionDetails> getAppointmentList() {
        UserAccount account = getUserAccount();
        // Empty new list when the account, its message details or their list is missing; otherwise
        // the account's own list, which submitPasswordChange replaces.
        if (account == null || account.getAppointmentMessageDetails() == null
                || account.getAppointmentMessageDetails().getAppointmentMessageInteractionDetailsList() == null) {
            return new ArrayList<>();
        }
        return account.getAppointmentMessageDetails().getAppointmentMessageInteractionDetailsList();
    }

    @Override
    public boolean hasAppointment() {
        // The early-life order's install date: the technician's visit or the self-install kit's due date.
        BeltaRoProduct order = getBeltaRoProduct2();
        // The two dates are concatenated, so the result is empty only when both are null or empty:
        // either date alone makes this true.
        return order != null && !(text(order.getDispatchDueDate()) + text(order.getOrderCommittedDueDate())).isEmpty();
    }

    @Override
    public List<BannerItem> getAlertList() {
        // Every banner in the alerts map, in the map's iteration order, ignoring the switches;
        // null lists are skipped.
        List<BannerItem> alerts = new ArrayList<>();
        UserAccount account = getUserAccount();
        if (account == null || account.getAlertsMap() == null) return alerts;
        for (List<BannerItem> items : account.getAlertsMap().values()) {
            if (items != null) alerts.addAll(items);
        }
        return alerts;
    }

    @Override
    public List<BannerItem> getActiveAlerts() {
        List<BannerItem> active = new ArrayList<>();
        UserAccount account = getUserAccount();
        if (account == null || account.getAlertsMap() == null) return active;
        for (Map.Entry<Integer, List<BannerItem>> entry : account.getAlertsMap().entrySet()) {
            // A key is included unless updateAlertState turned it off: turning off 10 drops the
            // order banners while shipments under 11 stay.
            if (isAlertEnabled(entry.getKey()) && entry.getValue() != null) active.addAll(entry.getValue());
        }
        return active;
    }

    @Override
    public boolean isAlertEnabled(int alertId) {
        Boolean enabled = alertStates.get(alertId);
        return enabled == null || enabled;
    }

    @Override
    public void updateAlertState(int alertId, boolean enabled) {
        // Kept until clearSessionData, which fetchAccountProducts runs on each account switch.
        alertStates.put(alertId, enabled);
    }

    /**
     * While null, each call returns a different empty model, so changes made to it are not kept.
     */
    @Override
    public HomeAlertDataModelNew getHomeAlerts() {
        // Until the alerts are loaded, the tabs' banner lists are empty.
        return homeAlerts == null ? new HomeAlertDataModelNew() : homeAlerts;
    }

    @Override
    public boolean isHomeAlertsLoaded() {
        // Its caller (the overview's customer type) reads it as the account having internet (HSI).
        InternetProduct product = getInternetProduct();
        // Needs an internet product the account owns.
        return product != null && product.isOwned();
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

    @Override
    public void setBadgeCount(int count) {
        // Stored as given, with no range check.
        badgeCount = count;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public String getLastSyncTime() {
        // Its caller reads it as the app config's global message.
        GlobalMsg message = globalMessage();
        return message == null ? "" : text(message.getMessage());
    }

    /**
     * Null when the app util or the section of it holding the interstitial is missing; every
     * interstitial getter above then returns "".
     */
    private Interstitial interstitial() {
        AppUtil appUtil = session.getAppUtil();
        return appUtil == null || appUtil.getBrightSpeed() == null ? null : appUtil.getBrightSpeed().getInterstitial();
    }

    /**
     * Null without an app util; the global message getters then return "" or false.
     */
    private GlobalMsg globalMessage() {
        AppUtil appUtil = session.getAppUtil();
        return appUtil == null ? null : appUtil.getGlobalMsg();
    }

    @Override
    public ContactMitigationTips getMitigationTips() {
        // A new empty tips object on every call.
        return new ContactMitigationTips();
    }

    @Override
    public SupportArticles getSupportArticles() {
        return session.getSupportArticles();
    }

    @Override
    public EnvVars getEnvVars2() {
        AppUtil appUtil = session.getAppUtil();
        // Null when the cache has no app util.
        return appUtil == null ? null : appUtil.getEnvVars();
    }

    @Override
    public OAuthData getOAuthData() {
        // A new OAuthData each call, from the cached OAuth configuration and app util.
        return new OAuthData(session.getOAuthConfiguration(), session.getAppUtil());
    }

    @Override
    public String getEcShopUrl() {
        // The address fetchEcShopToken calls.
        return BASE_URL + EC_SHOP_TOKEN_PATH;
    }

    @Override
    public List<DotNetEmail> getDotNetEmails() {
        // The live list, not a copy; clearSessionData empties it in place, so holders of it see
        // the change.
        return dotNetEmails;
    }

    @Override
    public List<Shipment> getShipments() {
        // The live list fetchOrdersAndShipments refills, so a caller's reference sees each reload.
        return shipments;
    }

    @Override
    public boolean hasSeenOnboarding() {
        // Answered from the cache's Wi-Fi setup flag.
        return session.isWifiSetupComplete();
    }

    @Override
    public boolean isAuthenticated() {
        // The cache's own flag; compare isSessionValid, which checks for an access token instead.
        return session.isAuthenticated();
    }

    @Override
    public boolean isSessionValid() {
        // The session the app holds once signed in (its access token); LocalCache's session flag is self-install's.
        return session.getAccessToken() != null;
    }

    @Override
    public String getSessionToken() {
        // "" when the cache holds no access token.
        return text(session.getAccessToken());
    }

    /**
     * Resets only the in-memory state held here; the cache, refreshEnabled and rememberMe stay as
     * they are.
     */
    @Override
    public void clearSessionData() {
        productOrders.clear();
        alertStates.clear();
        deviceHeaders.clear();
        dotNetEmails.clear();
        shipments.clear();
        homeAlerts = null;
        badgeCount = 0;
        retryCount = 0;
    }

    @Override
    public Completable getSessionManager() {
        // Nothing runs until subscription; then local state is cleared first and the cache after,
        // and an exception from session.clear reaches the subscriber as an error.
        return Completable.fromAction(() -> {
            clearSessionData();
            session.clear();
        });
    }

    @Override
    public Completable updateRememberMe(boolean enabled) {
        // The flag changes only when the returned Completable is subscribed.
        return Completable.fromAction(() -> rememberMe = enabled);
    }

    /**
     * Loads the account's products from the back end (my services) and keeps them on the account.
     */
    @Override
    public Single<Result<Products>> fetchProducts(UserAccount userAccount) {
        // The response becomes Products on the account and an error becomes a Failure item, so the
        // two follow-up calls run whether or not products loaded; their own results are dropped
        // and this first Result is passed on.
        return accountApi.getMyServices(BASE_URL + MY_SERVICES_PATH,
                        new MyProductsRequest(userAccount.getNumber(), userAccount.isC2EAccount()))
                .map(response -> {
                    Products products = new MyServicesDtoMapper(textHelper).mapToUIModel(response);
                    // Replaces whatever Products the account held, including the empty default
                    // getProducts2 may have set.
                    userAccount.setProducts(products);
                    return (Result<Products>) new Result.Success<>(products);
                })
                // A refused session is code 501, which loadProducts reads as an expired session.
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error instanceof ResponseFailureException ? 501 : 0, error)))
                .flatMap(result -> fetchUpgradeEligibility(userAccount).map(loaded -> result))
                .flatMap(result -> fetchOrdersAndShipments(userAccount).map(loaded -> result));
    }

    /**
     * For an owned internet product, the upgrade eligibility call: whether the plan is at the
     * highest speed the address gets (hsiMaxOwned). The products keep the call's status while it
     * runs and after.
     */
    private Single<Boolean> fetchUpgradeEligibility(UserAccount userAccount) {
        // Runs inside fetchProducts' flatMap, after the mapping step, so it sees the freshly
        // loaded products; after a failed load it sees what the account held before.
        Products products = userAccount.getProducts();
        InternetProduct internet = products == null || products.getInternetProducts() == null
                || products.getInternetProducts().isEmpty() ? null : products.getInternetProducts().get(0);
        // No internet product, or one not owned: no call, no status change, and false.
        if (internet == null || !internet.isOwned()) {
            return Single.just(false);
        }
        // Set before the call so screens reading the status meanwhile see INTERMEDIATE; the
        // outcome below replaces it with SUCCESS or FAILURE.
        products.setUpgradeEligibilityApiStatus(CallStatus.INTERMEDIATE);
        return accountApi.getUpgradeEligibility(BASE_URL + UPGRADE_ELIGIBILITY_PATH, new UpgradeEligibilityRequest(userAccount.getNumber()))
                .map(response -> {
                    // Status compared without case, so "SUCCESS" counts; a null status becomes ""
                    // and counts as failure.
                    boolean success = "success".equalsIgnoreCase(text(response.getStatus()));
                    // A failed answer also resets hsiMaxOwned to false rather than keeping an old
                    // value.
                    internet.setHsiMaxOwned(success && response.isHsiMaxOwned());
                    products.setUpgradeEligibilityApiStatus(success ? CallStatus.SUCCESS : CallStatus.FAILURE);
                    return success;
                })
                .onErrorReturn(error -> {
                    // A network error marks the call failed and returns false; hsiMaxOwned stays
                    // as it was.
                    products.setUpgradeEligibilityApiStatus(CallStatus.FAILURE);
                    return false;
                });
    }

    /**
     * Keeps the account's product orders and shipments from the back end, each with its alert
     * (orders under 10, shipments under 11), which open the order's and the shipment's details.
     */
    private Single<Boolean> fetchOrdersAndShipments(UserAccount userAccount) {
        // Both calls are combined with zip; each swaps an error for an empty response, so one
        // failing still lets the other's data through, and both failing leave empty lists and
        // empty banners.
        return Single.zip(
                accountApi.getMyProductOrder(PRODUCT_ORDERS_URL, userAccount.getNumber()).onErrorReturnItem(new ProductOrderResponse()),
                accountApi.getShipmentInfo(SHIPMENTS_URL, userAccount.getNumber()).onErrorReturnItem(new ShipmentInfoResponse()),
                (orders, shipmentInfo) -> {
                    List<BannerItem> orderAlerts = new ArrayList<>();
                    // Cleared first so orders the back end no longer returns disappear; two orders
                    // with one id leave the later one.
                    userAccount.getProductOrders().clear();
                    for (ProductOrder order : orders.getProductOrders() == null ? new ArrayList<ProductOrder>() : orders.getProductOrders()) {
                        userAccount.getProductOrders().put(order.getId(), order);
                        // getStatusEx 2 takes the cancelled header string, 3 the complete text,
                        // and any other value, such as 5, the in-progress text.
                        String link = order.getStatusEx() == 2 ? context.getString(R.string.header_order_status_cancelled)
                                : order.getStatusEx() == 3 ? "Your order is complete" : "Your order is in progress";
                        // The order id travels in the banner's icon field and the status text in
                        // its key and link; see alert().
                        orderAlerts.add(alert(NoticeType.PRODUCT_ORDER, order.getId(), link, "Here's the information for order # " + order.getId()));
                    }
                    List<BannerItem> shipmentAlerts = new ArrayList<>();
                    // Gateway-wide, not per account, and replaced as a whole on each run.
                    shipments.clear();
                    for (Shipment shipment : shipmentInfo.getShipments() == null ? new ArrayList<Shipment>() : shipmentInfo.getShipments()) {
                        shipments.add(shipment);
                        shipmentAlerts.add(alert(NoticeType.SHIPMENT_INFO, shipment.getShipmentId(), context.getString(R.string.your_order_shipped),
                                "Here's the information for order # " + shipment.getOrderNumber()));
                    }
                    // These puts replace the lists under 10 and 11 and leave the outage list under
                    // 1 untouched.
                    userAccount.getAlertsMap().put(ORDER_ALERTS, orderAlerts);
                    userAccount.getAlertsMap().put(SHIPMENT_ALERTS, shipmentAlerts);
                    return true;
                });
    }

    /**
     * id goes into the icon, the link text into both key and link, the footer text into both title
     * and footer, and the message is fixed; two banners with the same link text share a key.
     */
    private static BannerItem alert(NoticeType style, String id, String link, String footer) {
        BannerItem alert = new BannerItem();
        alert.setStyle(style);
        alert.setIcon(id);
        alert.setKey(link);
        alert.setLink(link);
        alert.setTitle(footer);
        alert.setFooter(footer);
        alert.setMessage("View details");
        return alert;
    }

    /**
     * Makes the given account the current one, loads its products and completes with true when
     * they are known.
     */
    @Override
    public Maybe<Result<Boolean>> fetchAccountProducts(UserAccount userAccount) {
        // Deferred: on subscription the account becomes current in the cache and the session state
        // is cleared before loading, so switches, headers and shipments from the previous account
        // are dropped.
        return Single.fromCallable(() -> {
                    session.setCurrentAccount(userAccount);
                    clearSessionData();
                    return userAccount;
                })
                .flatMap(this::fetchProducts)
                .map(result -> (Result<Boolean>) new Result.Success<>(result instanceof Result.Success))
                .toMaybe();
    }

    @Override
    public Single<Result<ArrayList<MelleMex>>> fetchOutages() {
        // Sends the current account number, "" without one, and the literal "BAN" type; a failure
        // becomes a Failure item.
        return accountApi.getMelleMex(OUTAGES_URL, accountNumber(), "BAN")
                .map(response -> {
                    ArrayList<MelleMex> outages = new ArrayList<>();
                    List<BannerItem> outageAlerts = new ArrayList<>();
                    // Each outage gives one MelleMex and one banner, in response order.
                    for (MelleMexNotificationDto dto : response.getOutages()) {
                        MelleMex outage = new MelleMex();
                        outage.setOutageId(text(dto.getOutageId()));
                        outage.setEstRepairTime(text(dto.getEstRepairTime()));
                        outages.add(outage);
                        // The estimate text is built only when an estimate exists; with none, the
                        // banner's icon and footer are both "".
                        String repair = outage.getEstRepairTime().isEmpty() ? "" : context.getString(R.string.outage_estimated_repair, outage.getEstRepairTime());
                        outageAlerts.add(alert(NoticeType.OUTAGE, repair, context.getString(R.string.service_outage), repair));
                    }
                    // The banners go under key 1 only with a current account; the outage list is
                    // returned either way.
                    if (getUserAccount() != null) getUserAccount().getAlertsMap().put(OUTAGE_ALERTS, outageAlerts);
                    return (Result<ArrayList<MelleMex>>) new Result.Success<>(outages);
                })
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error)));
    }

    @Override
    public Single<Result<Boolean>> checkDeviceStatus(int index, String id) {
        // index and id are not used: no call is made, and the answer is whether a first modem is
        // cached.
        return Single.fromCallable(() -> new Result.Success<>(getModemInfo() != null));
    }

    @Override
    public Single<Result<Boolean>> checkMailingAddress() {
        // Its caller (the early-life home's cancel order) reads it as cancelling the pending order;
        // once the back end has cancelled it, the account's order shows as cancelled.
        BeltaRoProduct order = getBeltaRoProduct2() == null ? new BeltaRoProduct() : getBeltaRoProduct2();
        // With no cached order a new empty BeltaRoProduct is used, so its order number is sent and
        // the status changes below go to that object, not to the account.
        return accountApi.cancelBeltaRoService(BASE_URL + CANCEL_ORDER_PATH,
                        new BeltaRoCancelServiceRequest(accountNumber(), order.getOrderNumber()))
                .map(response -> {
                    // A non-success status gives a Failure with code 400 and the response message,
                    // leaving the order unchanged.
                    if (!"success".equalsIgnoreCase(text(response.getStatus()))) {
                        return (Result<Boolean>) new Result.Failure<Boolean>(new ApiException(400, text(response.getMessage()), new Throwable()));
                    }
                    // Only after success: the status text is title-cased, the cancelled flag set
                    // and further cancelling turned off, on the order object used for the request.
                    order.setOrderStatus(textHelper.toTitleCase("CANCELED"));
                    order.setOrderStatusCancelled(true);
                    order.setOrderEligibleToBeCancelled(false);
                    return (Result<Boolean>) new Result.Success<>(true);
                })
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error)));
    }

    @Override
    public Single<Result<Boolean>> submitPasswordChange(String currentPassword, String newPassword, String confirmPassword) {
        // Its callers read it as fetching the order's appointment messages: order status, created
        // date, completed or cancelled date; the messages are kept on the account.
        TechAppointmentMessageRequest request = new TechAppointmentMessageRequest();
        request.setAccountNumber(accountNumber());
        // currentPassword, newPassword and confirmPassword map positionally onto the three order
        // fields set here.
        request.setOrderStatus(currentPassword);
        request.setOrderCreatedDate(newPassword);
        request.setOrderCompletedOrCancelledDate(confirmPassword);
        return accountApi.getAppointmentMessages(BASE_URL + APPOINTMENT_MESSAGES_PATH, request)
                .map(response -> {
                    AppointmentMessageDetails details = new AppointmentMessageDetails();
                    List<AppointmentMessageInteractionDetails> messages = new ArrayList<>();
                    for (InteractionsDtoKt interaction : response.getInteractions() == null
                            ? new ArrayList<InteractionsDtoKt>() : response.getInteractions()) {
                        AppointmentMessageInteractionDetails message = new AppointmentMessageInteractionDetails();
                        message.setFrom(text(interaction.getFrom()));
                        message.setMessage(text(interaction.getMessage()));
                        // Date and time both come from the same interaction timestamp in the
                        // pattern shown; 14:05:00 in it becomes "2:05 PM" as the time.
                        message.setMessageDate(dateFormatter.convert(interaction.getInteractionDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
                        message.setMessageTime(dateFormatter.convert(interaction.getInteractionDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
                        messages.add(message);
                    }
                    details.setAppointmentMessageInteractionDetailsList(messages);
                    details.setTechId(text(response.getTechId()));
                    // Replaces any earlier details on the account; with no current account the
                    // messages are dropped but Success is still returned.
                    if (getUserAccount() != null) getUserAccount().setAppointmentMessageDetails(details);
                    return (Result<Boolean>) new Result.Success<>(true);
                })
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error)));
    }

    @Override
    public Single<Result<EcShopTokenResponseDto>> fetchEcShopToken() {
        // The account number is "" without a current account; errors become a Failure.
        return accountApi.getEcShopToken(getEcShopUrl(), accountNumber())
                .map(response -> (Result<EcShopTokenResponseDto>) new Result.Success<>(response))
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error)));
    }

    @Override
    public Single<Result<TestMyServiceGetTokenResponse>> fetchTestMyServiceToken() {
        // Sends an empty new request; the response is passed through unmapped.
        return accountApi.getTestMyServiceToken(BASE_URL + TEST_MY_SERVICE_TOKEN_PATH, new TestMyServiceGetTokenRequest())
                .map(response -> (Result<TestMyServiceGetTokenResponse>) new Result.Success<>(response))
                .onErrorReturn(error -> new Result.Failure<>(new ApiException(error)));
    }
}
