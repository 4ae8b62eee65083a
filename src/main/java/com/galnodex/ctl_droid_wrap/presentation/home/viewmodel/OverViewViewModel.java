/*
 * Presents the account overview home screen. It builds its cards, header, quick links, appointment
 * messages and contact tips from an AppDataGateway snapshot, and two async loaders report progress
 * and results through one LiveData. For early-life profiles (EARLY_LIFE_POSTPAID or
 * EARLY_LIFE_PREPAID), the order cards and order quick links are derived from the BeltaRoProduct,
 * falling back to an empty product when the repository has none. The async loaders subscribe on
 * the io scheduler and observe on the ui scheduler, so every postState call reaches
 * LiveData.setValue on the main thread. A StatusCallback instance reads and writes two private
 * flags, so state set through it is visible to later callbacks.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.viewmodel;

import app.util.DateParseInfo;
import app.util.DateUtils;
import app.util.DateUtils.DateComparison;
import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.ContactMitigationTips;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.ContactMitigationUiModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Header;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.VacationServiceDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;
import com.galnodex.ctl_droid_wrap.presentation.home.fragments.PayBillBase;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.WiFiNetworksUiDataSource;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;

import app.repository.AppDataGateway;

import app.ui.ListItemType;

import common.Resource;

import app.helpers.BrowserLauncher;
import io.reactivex.rxjava3.disposables.Disposable;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import io.reactivex.rxjava3.core.SingleObserver;
import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;

import app.network.api.CallStatus;

/**
 * Extends BaseViewModel for the inherited uiState field and the disposables container, which
 * collects both subscriptions made here.
 */
public class OverViewViewModel extends BaseViewModel {

    private final SchedulerProvider schedulers;
    private final AppDataGateway repository;

    /**
     * Read by the listener's isFailed and written only by its setRequired.
     */
    private boolean hasWifiNetwork;
    /**
     * Read by the listener's isDismissed and written only by its setEnabled.
     */
    private boolean loading;
    private boolean hasQuickLinksFlag;
    private boolean refreshing;
    /**
     * Plain holders such as this one are set and read by the caller; nothing in this class derives
     * or changes them on its own.
     */
    private int refreshCount = 0;

    /**
     * Carries every loader event: progress, result positions and errors. Each post wraps the args
     * in a new Resource.
     */
    private final MutableLiveData<Resource<PayBillBase>> uiState2 = new MutableLiveData<>();
    private List<AppointmentMessageInteractionDetails> appointmentMessages = new ArrayList<>();
    private int orderCount;

    private DateFormatter dateHelper;

    private TextHelper featureChecker;

    WiFiNetworksUiDataSource wifiDataProvider;

    /**
     * All collaborators are supplied from outside, and none is created here.
     */
    public OverViewViewModel(AppDataGateway repository, SchedulerProvider schedulers,DateFormatter dateHelper, WiFiNetworksUiDataSource wifiDataProvider, TextHelper featureChecker) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.dateHelper = dateHelper;
        this.featureChecker = featureChecker;
        this.wifiDataProvider = wifiDataProvider;
    }

    public WiFiNetworksUiDataWrapper getWifiNetworksData() {
        // Delegates to the injected provider on every call, with nothing cached in this view
        // model.
        return wifiDataProvider.buildNetworksUiData();
    }

    @Override
    public TextBuilder createState() {
        // The inherited state is keyed by the simple class name, here "OverViewViewModel".
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    private void emitError(Throwable error) {
        // Builds a fresh args object that carries only the throwable, separate from any args a
        // loader already posted.
        PayBillBase.PayBillArgs args = new PayBillBase.PayBillArgs();
        args.cause = error;
        postState(args);
    }

    private void postState(PayBillBase args) {
        // A null argument is dropped silently. setValue must run on the main thread, which the
        // ui-scheduler observation in the loaders provides.
        if (args != null) {
            uiState2.setValue(new Resource<>(args));
        }
    }

    public boolean hasByom() {
        // Both the internet flag and the BYOM flag must be set; a product missing from the
        // repository yields false.
        BeltaRoProduct beltaRoProduct = getBeltaRoProduct();
        if (beltaRoProduct == null) {
            return false;
        }

        return beltaRoProduct.isHasInternet() && beltaRoProduct.isHasBYOM();
    }

    public boolean isInternetActive() {
        // Answers from the repository's isAutoPayEnabled flag.
        return repository.isAutoPayEnabled();
    }

    public boolean isTechInstall() {
        // Answers from the repository's isEligibleForUpgrade flag.
        return repository.isEligibleForUpgrade();
    }

    public boolean isBeltaRo() {
        // A null profile type matches neither constant, so the result is false.
        return getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || getProfileType() == ProfileType.EARLY_LIFE_PREPAID;
    }

    public boolean isGlobalMessageEnabled() {
        // Feeds header.isGlobalMessageEnabled in buildHeader.
        return repository.isEmailVerified();
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }


    public void setQuickLinksFlag(boolean quickLinksFlag) {
        this.hasQuickLinksFlag = quickLinksFlag;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Builds the ITEM_TWO card for self-installed orders. getBeltaRoProduct() never returns
     * null, so the product getters are called without a check.
     */
    public BeltaRoHome buildModemActivationHome() {
        // Each date field is read from the product and formatted here; empty formatter output
        // decides which message key is chosen.
        BeltaRoProduct beltaRoProduct = getBeltaRoProduct();
        BeltaRoHome beltaRoHome = new BeltaRoHome();
        beltaRoHome.setmViewType(ListItemType.ITEM_TWO);
        beltaRoHome.isOrderStatusCancelled = beltaRoProduct.isOrderStatusCancelled();
        beltaRoHome.hasBYOM = hasByom();
        // The day and time come from the same committed due date. For example, a time formatted as
        // 09:30 PM becomes 09:30 p.m.
        String day = dateHelper.formatDate(beltaRoProduct.getOrderCommittedDueDate(), DateUtils.DateFormat2.MMMM_D.getFormat());
        String time = dateHelper.formatDate(beltaRoProduct.getOrderCommittedDueDate(), "hh:mm aa").replace("AM", "a.m.").replace("PM", "p.m.");

        // This check parses with an ISO-style pattern ending in 'Z'. The same pattern is used for
        // the reschedule-start-date check in buildOrderQuickLinks.
        beltaRoHome.isCurrentDateBeforeServiceOnDate = dateHelper.isCurrentDateBefore(beltaRoProduct.getOrderCommittedDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // serviceOn stays unset for cancelled orders, or when either formatted part comes back
        // empty. Otherwise it reads like "<day> by 09:30 a.m.".
        if (!beltaRoProduct.isOrderStatusCancelled() && !day.isEmpty() && !time.isEmpty()) {
            beltaRoHome.serviceOn = day + " by " + time;
        }

        String modemDelivery;
        // Picks one of five keys. BYOM orders get a cancelled or not-cancelled activation key.
        // Otherwise a cancelled order gets the cancelled arrival key, and an open order gets the
        // arrival key with or without a delivery date, depending on whether the estimated delivery
        // date formats to a non-empty string.
        if (hasByom()) {
            modemDelivery = beltaRoProduct.isOrderStatusCancelled() ? "MODEM_ACTIVATION_BYOM_CANCELLED" : "MODEM_ACTIVATION_BYOM_NOT_CANCELLED";
        } else {
            if (beltaRoProduct.isOrderStatusCancelled()) {
                modemDelivery = "MODEM_ARRIVAL_ORDER_CANCELLED";
            } else {
                String date = dateHelper.formatDate(beltaRoProduct.getEstimatedDeliveryDate(), DateUtils.DateFormat2.MMMM_DD.getFormat());
                if (!date.isEmpty()) {
                    beltaRoHome.modemDeliveryDate = date;
                    modemDelivery = "MODEM_ARRIVAL_WITH_DATE";
                } else {
                    modemDelivery = "MODEM_ARRIVAL_WITHOUT_DATE";
                }
            }
        }
        beltaRoHome.modemDelivery = modemDelivery;
        beltaRoHome.shipmentCarrier = beltaRoProduct.getCpeShipmentsShipMethod();
        // Exactly one of the three conditions below holds, so the status always ends as AVAILABLE,
        // PENDING or CANCELLED. For example, an empty tracking number on an open order gives
        // TRACKING_NUMBER_PENDING. The getter must not return null, since isEmpty is called on it.
        String trackingNumberStatus = "";
        if (!beltaRoProduct.getCpeShipmentsTrackingNumber().isEmpty()) {
            beltaRoHome.trackingNumber = beltaRoProduct.getCpeShipmentsTrackingNumber();
            trackingNumberStatus = "TRACKING_NUMBER_AVAILABLE";
        }

        if (beltaRoProduct.getCpeShipmentsTrackingNumber().isEmpty() && !beltaRoProduct.isOrderStatusCancelled()) {
            trackingNumberStatus = "TRACKING_NUMBER_PENDING";
        }

        if (beltaRoProduct.getCpeShipmentsTrackingNumber().isEmpty() && beltaRoProduct.isOrderStatusCancelled()) {
            trackingNumberStatus = "TRACKING_CANCELLED_ORDER";
        }
        beltaRoHome.trackingNumberStatus = trackingNumberStatus;
        // This flag comes from isTechInstall(), which reads the repository's isEligibleForUpgrade.
        // buildBeltaRoHome chooses this card from the product's own isTechInstall flag.
        beltaRoHome.isTechInstall = isTechInstall();
        return beltaRoHome;
    }

    public boolean isAccountActive() {
        // Only prepaid accounts treat SUSPENDED as inactive. For example, a suspended postpaid
        // account still returns true, and any profile with status INACTIVE returns false.
        if (getProfileType() == ProfileType.PRE_PAID) {
            if (getAccountStatus() == AccountStatus.SUSPENDED) return false;
        }
        return getAccountStatus() != AccountStatus.INACTIVE;
    }

    public String getCustomerType() {
        // The returned string selects the tip list in getContactMitigation.
        // "customerWithoutProduct" is the fallback when neither repository flag is set.
        if (repository.isHomeAlertsLoaded()) {
            return "customerWithHSI";
        } else if (!repository.isHomeAlertsLoaded() && repository.isMcafeeEnabled()) {
            return "customerWithoutHSI";
        } else {
            return "customerWithoutProduct";
        }
    }

    public void loadOrderStatus() {
        // The same args object is posted first with isVisible true and then again with the result,
        // so observers see the progress and the outcome on one instance.
        PayBillBase.PayBillArgs args = new PayBillBase.PayBillArgs();
        args.isVisible = true;
        postState(args);
        // Work runs on the io scheduler and the callbacks run on the ui scheduler. The disposable
        // joins the inherited disposables so the subscription can be released with the view model.
        repository.checkMailingAddress().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(new SingleObserver<Result<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<Boolean> response) {
                args.isVisible = false;
                if (response instanceof Result.Success) {
                    // Position 5 reports a Success result and 6 a Failure. For any other Result
                    // subtype the position is left unchanged but the args are still posted.
                    args.position = 5;
                } else if (response instanceof Result.Failure) {
                    args.position = 6;
                }
                postState(args);
            }

            @Override
            public void onError(Throwable e) {
                // This change stays on the local args. The post comes from emitError's new args,
                // which carry the throwable.
                args.isVisible = false;
                emitError(e);
            }
        });
    }

    public String getFormattedPlanName() {
        String name = "";
        // Lowercases, trims, then replaces each single space. For example, " Fiber Plus" becomes
        // "fiber_plus", and "A  B" becomes "a__b". An empty account type gives "". The repository
        // value must not be null.
        if (!repository.getAccountType2().isEmpty()) {
            name = repository.getAccountType2().toLowerCase().trim().replaceAll(" ", "_");
        }

        return name;
    }

    public AccountStatus getAccountStatus() {
        return repository.getAccountStatus2();
    }

    /**
     * Exposed as read-only LiveData so only this class can post.
     */
    public LiveData<Resource<PayBillBase>> getUiState() {
        return uiState2;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public List<AppointmentMessageInteractionDetails> buildAppointmentMessages(CallStatus status) {
        // The list always starts with one HEADER row. Its refresh flag is set only when the status
        // is CallStatus.INTERMEDIATE.
        List<AppointmentMessageInteractionDetails> mAppointmentMessagesList = new ArrayList<>();
        AppointmentMessageInteractionDetails headerDetails = new AppointmentMessageInteractionDetails();
        headerDetails.setmViewType(ListItemType.HEADER);
        headerDetails.setRefreshButtonClicked(status == CallStatus.INTERMEDIATE);
        mAppointmentMessagesList.add(headerDetails);

        // Both this check and the loop below read repository.getAppointmentList(). Because of this
        // check, the last-element access below never runs on an empty list.
        if (getAppointmentMessages().isEmpty()) {
            AppointmentMessageInteractionDetails emptyDetails = new AppointmentMessageInteractionDetails();
            emptyDetails.setMessagesAvailable(false);
            emptyDetails.setmViewType(ListItemType.EMPTY);
            emptyDetails.setShowDivider(false);
            mAppointmentMessagesList.add(emptyDetails);
        } else {
            // Each repository entry is copied into a new ITEM row rather than reused. For example,
            // three messages give four rows: the header and three items, with only the third
            // explicitly hiding its divider.
            List<AppointmentMessageInteractionDetails> appointmentsList = new ArrayList<>();
            for (AppointmentMessageInteractionDetails details : repository.getAppointmentList()) {
                AppointmentMessageInteractionDetails itemDetails = new AppointmentMessageInteractionDetails();
                itemDetails.setFrom(details.getFrom());
                itemDetails.setMessagesAvailable(true);
                itemDetails.setMessage(details.getMessage());
                itemDetails.setMessageDate(details.getMessageDate());
                itemDetails.setMessageTime(details.getMessageTime());
                itemDetails.setmViewType(ListItemType.ITEM);
                appointmentsList.add(itemDetails);
            }

            appointmentsList.get(appointmentsList.size() - 1).setShowDivider(false);
            mAppointmentMessagesList.addAll(appointmentsList);
        }
        return mAppointmentMessagesList;
    }

    public BillData getBillData() {
        return repository.getBillData3();
    }

    public String getBillingMessageKey() {
        String key;
        // Only POST_PAID looks at the bill's auto-pay flag. Every other profile, including a null
        // one, gets "home:billing_prepaid".
        if (getProfileType() == ProfileType.POST_PAID) {
            if (getBillData().isAutoPay()) {
                key = "home:billing_on_autopay";
            } else {
                key = "home:billing_not_autopay";
            }
        } else {
            key = "home:billing_prepaid";
        }

        return key;
    }

    /**
     * Each read maps onto a field or repository value, and each setter writes one back. For
     * example, setEnabled(true) makes a later isDismissed() return true, and setRequired(false)
     * makes isFailed() return false.
     */
    ClBiometricManager.StatusCallback listener = new ClBiometricManager.StatusCallback() {
        @Override
        public int getStatus() {
            return repository.getBadgeCount();
        }

        @Override
        public boolean isDismissed() {
            return loading;
        }

        @Override
        public boolean isAvailable() {
            return repository.isAuthenticated();
        }

        @Override
        public boolean isFailed() {
            return hasWifiNetwork;
        }

        @Override
        public void setVisible(boolean visible) {
            repository.setRefreshEnabled(visible);
        }

        @Override
        public void onError(int code) {
            repository.setBadgeCount(code);
        }

        @Override
        public void setEnabled(boolean enabled) {
            loading = enabled;
        }

        @Override
        public void setRequired(boolean required) {
            hasWifiNetwork = required;
        }
    };

    public ClBiometricManager.StatusCallback getListener() {
        return listener;
    }

    public ContactMitigationUiModel getContactMitigation() {
        // The tips container must not be null on the two branches that read from it.
        ContactMitigationTips mitigationTipsContainer = repository.getMitigationTips();
        ContactMitigationUiModel contactMitigation = new ContactMitigationUiModel();
        List<ContactMitigationItem> list;
        String customerType = getCustomerType();
        if (customerType.equals("customerWithHSI")) {
            list = mitigationTipsContainer.getCustomerWithHSI();
        } else if (customerType.equals("customerWithoutHSI")) {
            list = mitigationTipsContainer.getCustomerWithoutHSI();
        } else {
            // For "customerWithoutProduct", the model is returned without items ever being set.
            return contactMitigation;
        }

        contactMitigation.setContactMitigationItems(list);
        return contactMitigation;
    }

    public BeltaRoProduct getBeltaRoProduct() {
        // Calls the repository getter twice. When it returns null, a new empty product is returned
        // so callers can read its getters directly.
        if (repository.getBeltaRoProduct2() != null) {
            return repository.getBeltaRoProduct2();
        } else {
            return new BeltaRoProduct();
        }
    }

    public BeltaRoHome buildBeltaRoHome() {
        // The returned container holds no card of its own. Its mList has two cards: the ITEM_ONE
        // order summary first, then the activation card.
        BeltaRoProduct beltaRoProduct = getBeltaRoProduct();
        BeltaRoHome beltaRoHome = new BeltaRoHome();
        List<BeltaRoHome> list = new ArrayList<>();

        BeltaRoHome orderNumberHome = new BeltaRoHome();
        orderNumberHome.setmViewType(ListItemType.ITEM_ONE);
        orderNumberHome.orderNumber = beltaRoProduct.getOrderNumber();
        // orderDueDate is formatted from the order's created date, not from a due date.
        orderNumberHome.orderDueDate = dateHelper.formatDate(beltaRoProduct.getOrderCreatedDate(), DateUtils.DateFormat2.MMMM_DD_YYYY.getFormat());
        orderNumberHome.orderStatus = beltaRoProduct.getOrderStatus();
        orderNumberHome.isOrderStatusCancelled = beltaRoProduct.isOrderStatusCancelled();
        orderNumberHome.internetProduct = beltaRoProduct.getInternetProduct();
        orderNumberHome.phoneProduct = beltaRoProduct.getPhoneProduct();
        orderNumberHome.videoProduct = beltaRoProduct.getVideoProduct();
        orderNumberHome.isOrderEligibleToBeCancelled = beltaRoProduct.isOrderEligibleToBeCancelled();
        orderNumberHome.isTechInstall = beltaRoProduct.isTechInstall();
        orderNumberHome.mProfileType = getProfileType();

        list.add(orderNumberHome);

        BeltaRoHome activationHome;
        // For tech installs, the container copies isC2e and techInstallIdentifiers from the
        // ITEM_THREE card so callers can read them without opening the list. Self-install orders
        // get the ITEM_TWO card from buildModemActivationHome.
        if (beltaRoProduct.isTechInstall()) {
            beltaRoHome.isTechInstall = true;
            activationHome = buildTechInstallHome();
            beltaRoHome.isC2e = activationHome.isC2e;
            beltaRoHome.techInstallIdentifiers = activationHome.techInstallIdentifiers;
        } else {
            activationHome = buildModemActivationHome();
        }

        list.add(activationHome);
        beltaRoHome.mList = list;

        return beltaRoHome;
    }


    public BeltaRoHome buildTechInstallHome() {
        BeltaRoProduct beltaRoProduct = getBeltaRoProduct();
        BeltaRoHome beltaRoHome = new BeltaRoHome();
        beltaRoHome.setmViewType(ListItemType.ITEM_THREE);
        // isC2e mirrors the repository's isNotificationsEnabled flag. buildOrderQuickLinks also
        // requires that flag before offering RESCHEDULE_APPOINTMENT.
        beltaRoHome.isC2e = repository.isNotificationsEnabled();
        beltaRoHome.orderStatus = beltaRoProduct.getOrderStatus();
        beltaRoHome.isOrderStatusCancelled = beltaRoProduct.isOrderStatusCancelled();
        DateParseInfo techInstallDate = DateUtils.parseDate(beltaRoProduct.getDispatchDueDate());
        beltaRoHome.appointmentDate = DateUtils.formatParsed(techInstallDate, DateUtils.DateFormat2.EEEE_MMMM_DD);

        DateComparison techInstallDateResult = DateUtils.compareDate(techInstallDate);
        DateParseInfo startTime = DateUtils.parseDate(beltaRoProduct.getDispatchEstimatedStartTime());
        DateComparison startTimeResult = DateUtils.compareDate(startTime);
        // The raw formatted start and finish strings are kept, because the first arrival-window
        // check tests them. The later checks test the strings after BrowserLauncher.formatTime.
        String startTimeFormatted = DateUtils.formatParsed(startTime, DateUtils.DateFormat2.H_MM_A);
        String estimatedStartTime = BrowserLauncher.formatTime(startTimeFormatted);
        DateParseInfo endTime = DateUtils.parseDate(beltaRoProduct.getDispatchEstimatedFinishTime());
        String finishTimeFormatted = DateUtils.formatParsed(endTime, DateUtils.DateFormat2.H_MM_A);
        String estimatedEndTime = BrowserLauncher.formatTime(finishTimeFormatted);

        String technicianArrivalWindow;
        // The order of these checks matters: cancellation wins, then both times present, then
        // finish only, then start only, then the no-time key.
        if (beltaRoProduct.isOrderStatusCancelled()) {
            technicianArrivalWindow = "TECH_ARRIVAL_CANCELLED";
        } else if (!startTimeFormatted.isEmpty() && !finishTimeFormatted.isEmpty()) {
            technicianArrivalWindow = "TECH_ARRIVAL_WITH_START_FINISH_TIMES";
        } else if (estimatedStartTime.isEmpty() && !estimatedEndTime.isEmpty()) {
            technicianArrivalWindow = "TECH_ARRIVAL_WITH_FINISH_TIME";
        } else if (!estimatedStartTime.isEmpty() && estimatedEndTime.isEmpty()) {
            technicianArrivalWindow = "TECH_ARRIVAL_WITH_START_TIME";
        } else {
            technicianArrivalWindow = "TECH_ARRIVAL_WITHOUT_TIME";
        }


        // Key values: -1 for NONE, 1 for BEFORE, 2 for AFTER. On EQUAL, the time range gives 3 for
        // IN_BETWEEN, 4 for AFTER, 5 for BEFORE and 6 for any other result; 7 is the after-range
        // override.
        int key = -1;
        // True only when both comparisons are known, they differ, and the start time compares
        // AFTER. For example, a date of EQUAL with a start of AFTER gives key 7, while BEFORE with
        // BEFORE falls through to the switch and gives key 1.
        boolean isAfterRange = techInstallDateResult != DateComparison.NONE && startTimeResult != DateComparison.NONE && techInstallDateResult != startTimeResult && DateUtils.compareDate(startTime) == DateComparison.AFTER;

        if (isAfterRange) {
            key = 7;
            // In this case no arrival time is shown
            technicianArrivalWindow = "TECH_ARRIVAL_WITHOUT_TIME";
        } else {
            // An enum value not listed in this switch leaves the key at -1.
            switch (techInstallDateResult) {
                case BEFORE:
                    key = 1;
                    break;
                case AFTER:
                    key = 2;
                    break;
                case EQUAL:
                    DateComparison timeRangeComparison = DateUtils.compareTimeRange(startTime, endTime);
                    switch (timeRangeComparison) {
                        case BEFORE:
                            key = 5;
                            break;
                        case AFTER:
                            key = 4;
                            break;
                        case IN_BETWEEN:
                            key = 3;
                            break;
                        default:
                            key = 6;
                            break;
                    }
                    break;
                case NONE:
                    key = -1;
                    break;
            }
        }
        beltaRoHome.techInstallIdentifiers = key;
        // The time zone is copied through unchanged, and the card's technicianId is taken from the
        // repository's getMacAddress.
        beltaRoHome.timeZone = beltaRoProduct.getTimeZone();
        beltaRoHome.estimatedStartTime = estimatedStartTime;
        beltaRoHome.estimatedFinishTime = estimatedEndTime;
        beltaRoHome.technicianArrivalWindow = technicianArrivalWindow;
        beltaRoHome.technicianId = repository.getMacAddress();
        beltaRoHome.isTechInstall = true;
        return beltaRoHome;
    }

    public int getOrderCount() {
        return orderCount;
    }


    /**
     * These four getters feed the header's global message fields in buildHeader. Each one returns
     * the repository value named in its body.
     */
    public String getGlobalMessageTitle() {
        return repository.getAlternateNumber();
    }

    public String getGlobalMessage() {
        return repository.getLastSyncTime();
    }

    public String getGlobalMessageActionLabel() {
        return repository.getAccountType2();
    }

    public String getGlobalMessageUrl() {
        return repository.getTimezone();
    }

    public Header buildHeader() {
        BeltaRoProduct beltaRoProduct = getBeltaRoProduct();
        Header header = new Header();
        BeltaRoHome beltaRoHome = new BeltaRoHome();
        // Non-early-life profiles keep an empty subtitle. Early-life profiles choose among five
        // keys: cancelled, tech install with or without a date, and self-install with or without a
        // date.
        String subTitle = "";
        header.title = getPlanTitle();
        header.mProfileType = getProfileType();
        header.isOrderStatusCancelled = beltaRoProduct.isOrderStatusCancelled();

        if (header.mProfileType == ProfileType.EARLY_LIFE_POSTPAID || header.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
            if (beltaRoProduct.isOrderStatusCancelled()) {
                subTitle = "HEADER_ORDER_STATUS_CANCELLED";
            } else if (beltaRoProduct.isTechInstall()) {
                // The subtitle date is the dispatch due date for tech installs and the committed
                // due date for self-installs. Both are formatted as MMMM_DD, and an empty result
                // selects the WITHOUT_DATE key.
                header.headerSubtitleDate = dateHelper.formatDate(beltaRoProduct.getDispatchDueDate(), DateUtils.DateFormat2.MMMM_DD.getFormat());
                subTitle = header.headerSubtitleDate.isEmpty() ? "HEADER_ORDER_STATUS_WITHOUT_DATE" : "HEADER_ORDER_STATUS_WITH_DATE";
            } else if (!beltaRoProduct.isTechInstall()) {
                header.headerSubtitleDate = dateHelper.formatDate(beltaRoProduct.getOrderCommittedDueDate(), DateUtils.DateFormat2.MMMM_DD.getFormat());
                beltaRoHome.orderCommittedDueDate = header.headerSubtitleDate;
                subTitle = header.headerSubtitleDate.isEmpty() ? "HEADER_SELF_INSTALL_WITHOUT_DATE" : "HEADER_SELF_INSTALL_WITH_DATE";
            }
        }

        header.subTitle = subTitle;
        // When the repository has no active alerts, header.homeAlerts keeps whatever value a new
        // Header starts with.
        if (repository.getActiveAlerts() != null) {
            header.homeAlerts = repository.getActiveAlerts();
        }

        header.isGlobalMessageEnabled = isGlobalMessageEnabled();
        header.globalMessageTitle = getGlobalMessageTitle();
        header.globalMessage = getGlobalMessage();
        header.globalMessageActionLabel = getGlobalMessageActionLabel();
        header.globalMessageURL = getGlobalMessageUrl();
        return header;
    }

    public String getPlanTitle() {
        return repository.getEmailAddress();
    }

    public boolean isQuickLinksFlag() {
        return hasQuickLinksFlag;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public NbmModemOfferInfo getModemOfferInfo() {
        return repository.getModemOffer();
    }

    /**
     * Returns null when the repository has no profile type. The comparisons that use it then just
     * fail, and isBeltaRo() is false.
     */
    public ProfileType getProfileType() {
        if (repository.getProfileType3() != null) {
            return repository.getProfileType3();
        }
        return null;
    }

    public QuickLinks buildQuickLinks() {
        // Non-early-life profiles, including a null profile, get between 6 and 11 links in a fixed
        // order. Six are unconditional, and five depend on internet products, email addresses,
        // postpaid billing flags or the account nickname rule.
        QuickLinks quickLinks = new QuickLinks();

        Products products = repository.getProducts2();
        List<QuickLinksMenu> quickLinksMenuList = new ArrayList<>();

        if (getProfileType() != ProfileType.EARLY_LIFE_POSTPAID && getProfileType() != ProfileType.EARLY_LIFE_PREPAID) {
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.TEST_YOUR_SERVICE));

            // CHECK_EMAIL needs at least one internet product and a non-empty list from
            // getDotNetEmails. IMPROVE_YOUR_SPEED below needs only the internet product.
            if (products.getInternetProducts().size() > 0) {
                if (!repository.getDotNetEmails().isEmpty()) {
                    quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHECK_EMAIL));
                }
            }
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHECK_APPOINTMENT));

            if (products.getInternetProducts().size() > 0) {
                quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.IMPROVE_YOUR_SPEED));
            }

            // For POST_PAID profiles, paperless billing is offered while the paperless flag is
            // off, and auto-pay setup while the repository's isAccountActive is false.
            if (getProfileType() == ProfileType.POST_PAID) {
                if (!repository.isPaperlessBilling3()) {
                    quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHANGE_TO_PAPERLESS));
                }
                if (!repository.isAccountActive()) {
                    quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.SETUP_AUTO_PAY));
                }
            }
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.VIEW_PAYMENT_HISTORY));
            // The nickname link needs a blank second address line, as judged by
            // featureChecker.isBlank, and a non-null account status that reports isActive.
            if (featureChecker.isBlank(repository.getAddressLine2()) && getAccountStatus() != null && getAccountStatus().isActive()) {
                quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.GIVE_ACCOUNT_NICKNAME));
            }
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHANGE_NOTIFICATION_PREF));
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.UPDATE_EMAIL_ADDRESS));
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHAT_WITH_AGENT));
            quickLinks.quickLinksMenuList = quickLinksMenuList;
        } else {
            // Early-life profiles get the order-specific links instead, built into the same empty
            // list.
            quickLinks = buildOrderQuickLinks(quickLinksMenuList);
        }

        return quickLinks;
    }

    /**
     * Appends to the list it is given rather than creating a new one. The links always start with
     * VIEW_ORDER_SERVICES and end with CHANGE_PASSWORD and CHAT_WITH_AGENT.
     */
    public QuickLinks buildOrderQuickLinks(List<QuickLinksMenu> quickLinksMenuList) {
        BeltaRoProduct product = getBeltaRoProduct();
        // A null order status becomes "" so the COMPLETED check below can call equalsIgnoreCase.
        String orderStatus = product.getOrderStatus() != null ? product.getOrderStatus() : "";
        QuickLinks quickLinks = new QuickLinks();

        quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.VIEW_ORDER_SERVICES));
        boolean isOrderCommittedDueDateValid = dateHelper.isCurrentDateBefore(product.getOrderCommittedDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        // Rescheduling the start date applies only to open self-install orders whose committed due
        // date is still ahead of the current date.
        if (!product.isTechInstall() && !product.isOrderStatusCancelled() && isOrderCommittedDueDateValid) {
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.RESCHEDULE_START_DATE));
        }

        // The dispatch date is parsed with a space-separated pattern, unlike the 'Z' pattern used
        // for the committed date above.
        boolean isDispatchDateValid = dateHelper.isCurrentDateBefore(product.getDispatchDueDate(), "yyyy-MM-dd HH:mm:ss");
        DateParseInfo dispatchDueDate = DateUtils.parseDate(product.getDispatchDueDate());
        DateComparison dispatchDate = DateUtils.compareDate(dispatchDueDate);
        DateParseInfo dispatchStartTime = DateUtils.parseDate(product.getDispatchEstimatedStartTime());
        DateComparison dispatchStartTimeResult = DateUtils.compareTime(dispatchStartTime);
        // Cancelled orders count as completed here, and so does any status equal to "COMPLETED"
        // ignoring case, such as "completed".
        boolean isOrderStatusCompleted = product.isOrderStatusCancelled() || orderStatus.equalsIgnoreCase("COMPLETED");
        // && binds tighter than ||. The date condition is met either when the dispatch date is
        // still ahead, or when it compares EQUAL and the start time compares BEFORE.
        if (product.isTechInstall() && repository.isNotificationsEnabled() && !isOrderStatusCompleted && (isDispatchDateValid || dispatchDate == DateComparison.EQUAL && dispatchStartTimeResult == DateComparison.BEFORE)) {
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.RESCHEDULE_APPOINTMENT));
        }

        // Only EARLY_LIFE_PREPAID gets UPDATE_PAYMENT_METHOD.
        if (getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
            quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.UPDATE_PAYMENT_METHOD));
        }
        quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHANGE_PASSWORD));
        quickLinksMenuList.add(new QuickLinksMenu(CustomMenuEnum.CHAT_WITH_AGENT));
        quickLinks.quickLinksMenuList = quickLinksMenuList;
        return quickLinks;
    }

    public List<AppointmentMessageInteractionDetails> getAppointmentMessages() {
        return repository.getAppointmentList();
    }

    public void loadTestMyServiceToken() {
        // As in loadOrderStatus, a single args instance is reused: it is posted with isVisible
        // true, then false, then with the result fields.
        PayBillBase.PayBillArgs args = new PayBillBase.PayBillArgs();
        args.isVisible = true;
        postState(args);
        repository.fetchTestMyServiceToken().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(new SingleObserver<Result<TestMyServiceGetTokenResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<TestMyServiceGetTokenResponse> response) {
                // The hidden-progress state is posted before the result fields are filled, so
                // observers receive two events on success.
                args.isVisible = false;
                postState(args);

                // On Success, the token goes to subtitle, the SSO info to message, and position is
                // 1. Any other result is cast to Failure, with its error message in title and
                // position 2.
                if (response instanceof Result.Success) {
                    args.subtitle = ((Result.Success<TestMyServiceGetTokenResponse>) response).value.getToken();
                    args.message = ((Result.Success<TestMyServiceGetTokenResponse>) response).value.getSsoEncInfo();
                    args.position = 1;
                } else {
                    args.title = ((Result.Failure<TestMyServiceGetTokenResponse>) response).error.getErrorMessage();
                    args.position = 2;
                }
                postState(args);
            }

            @Override
            public void onError(Throwable e) {
                args.isVisible = false;
                emitError(e);
            }
        });
    }

    public String getVendorId(){
        return repository.getMacAddress();
    }

    public VacationServiceDataWrapper getVacationServiceData() {
        // The flag picks both the label and the boolean passed to the wrapper: "Get started" when
        // set, "Chat with us to get started" otherwise.
        boolean isPushEnabled = repository.isPushEnabled();
        return isPushEnabled
                ? new VacationServiceDataWrapper( "Get started",isPushEnabled)
                : new VacationServiceDataWrapper("Chat with us to get started",isPushEnabled);
    }

    /**
     * The early-life order can still be cancelled from the home screen.
     */
    public boolean isEligibleToCancelOrder() {
        // When the repository has no product, the empty fallback from getBeltaRoProduct supplies
        // the flag.
        BeltaRoProduct product = getBeltaRoProduct();
        return product != null && product.isOrderEligibleToBeCancelled();
    }

}
