/*
 * Builds the view models for a services screen from data the two repositories already hold:
 * products, account status, modem and smart NID details, connected devices, Wi-Fi networks, email
 * addresses, shipments and support articles. Most builders are synchronous. They return wrappers
 * that pair list rows (HEADER, ITEM, FOOTER, DEFAULT, FAILURE and similar types) with flags, and
 * the view renders those rows. Two requests run asynchronously: the SSO token fetch and the groups
 * fetch. Each subscribes on the io scheduler, observes on the main thread, adds its Disposable to
 * the inherited disposables, and posts progress and results through uiStateLiveData or the
 * inherited liveData. Connected devices are grouped once into connectedDeviceMap by
 * refreshConnectedDevices, and buildDeviceListForHeader reads from that map, so the map must be
 * refreshed before per-header lists are built.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.util.NamedValue;
import app.util.AppUtils;
import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.apputil.EnvVars;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddOnsProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.ConnectedVoiceSupportArticles;
import com.galnodex.ctl_droid_wrap.model.uiModel.CurrentInternetPlan;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoMyServices;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProductTypeExt;
import com.galnodex.ctl_droid_wrap.model.uiModel.Equipments;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfoWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;
import com.galnodex.ctl_droid_wrap.model.uiModel.Shipment;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesUiModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AddOnsData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectedDeviceHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionStrength;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmailUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.ConnectedDeviceUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.SecureGroupUiDataWrapper;

import app.base.BaseViewModel;
import app.network.api.CallStatus;
import app.repository.AppDataGateway;
import app.valrovo.ValroVoRepository;
import app.ui.ListItemType;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import io.reactivex.rxjava3.core.SingleObserver;
import common.Resource;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyServiceViewModel extends BaseViewModel<ServiceUiState> {
    /**
     * Carries single ServiceListItem updates wrapped in a Resource. ServiceUiState values go
     * through the inherited liveData instead. Updates use postValue, so they can be sent from any
     * thread.
     */
    private final MutableLiveData<Resource<ServiceListItem>> uiStateLiveData = new MutableLiveData<>();
    private final SchedulerProvider schedulers;
    private final TextHelper stringEncoder;
    private final ValroVoRepository valroVoRepository;
    /**
     * Formats due dates in buildBeltaRoHeader and decides which shipment dates count as recent in
     * hasRecentShipment.
     */
    DateFormatter dateFormatter;
    /**
     * Stays null until refreshConnectedDevices or setConnectedDeviceMap runs. Its iteration order
     * is the order in which the sorted headers are displayed.
     */
    LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> connectedDeviceMap;
    private final AppDataGateway myServicesRepository;
    /**
     * Only stored and returned through getSelectedIndex and setSelectedIndex; nothing else in this
     * class reads it.
     */
    private int selectedIndex;

    /**
     * Only stores the collaborators. Nothing is fetched or built at construction time, so every
     * builder reads whatever the repositories hold at the moment it is called.
     */
    public MyServiceViewModel(SchedulerProvider scheduler, TextHelper stringEncoder, ValroVoRepository valroVoRepository,
                              AppDataGateway appDataRepository, DateFormatter dateFormatter) {
        this.schedulers = scheduler;
        this.stringEncoder = stringEncoder;
        this.valroVoRepository = valroVoRepository;
        this.myServicesRepository = appDataRepository;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public TextBuilder createState() {
        // Assigns a new TextBuilder, named after this class's simple name, to the inherited
        // uiState field and returns that same instance.
        return uiState = new TextBuilder(this.getClass().getSimpleName());
    }

    /**
     * getInternetProduct2 falls back to a default InternetProduct, so this reads the ownership
     * flag of the first internet product, or of that default when there is none.
     */
    private boolean isInternetOwned() {
        InternetProduct item = getInternetProduct2();
        return item.isOwned();
    }

    /**
     * Reads the ownership flag of the first phone product, or of the default PhoneProduct that
     * getPhoneProduct2 supplies when there is none.
     */
    private boolean isPhoneOwned() {
        PhoneProduct item = getPhoneProduct2();
        return item.isOwned();
    }

    /**
     * True only when the first phone product is owned and also carries the CVOIP indicator. Each
     * of the two calls looks up the first product again.
     */
    private boolean isCvoipPhoneOwned() {
        return getPhoneProduct2().isOwned() && getPhoneProduct2().isCvoipOwnedIndicator();
    }


    /**
     * Stores the expanded state in the repository. buildDeviceHeader later reads it back with
     * isDeviceHeaderVisible, so the state survives when the devices are regrouped.
     */
    public void setDeviceExpanded(ConnectedDeviceHeader deviceHeader, boolean isExpanded) {
        myServicesRepository.setDeviceHeaderSelected(deviceHeader, isExpanded);
    }

    /**
     * Returns the first phone product. If products, the phone list or its contents are missing, it
     * returns a fresh PhoneProduct, so callers never get null and can call its getters directly.
     */
    public PhoneProduct getPhoneProduct2() {
        PhoneProduct phoneProduct;

        if (getProducts() != null && getProducts().getPhoneProducts() != null && getProducts().getPhoneProducts().size() > 0) {
            phoneProduct = getProducts().getPhoneProducts().get(0);
        } else {
            phoneProduct = new PhoneProduct();
        }
        return phoneProduct;
    }

    /**
     * Checks run in this order. A null, SUSPENDED or INACTIVE status returns false. Any email
     * address returns true. Otherwise the result equals hasPassed60DaysActivation(), because the
     * list is already known to be empty at that point.
     */
    public boolean shouldShowDevices() {
        AccountStatus accountStatus = getAccountStatus();
        if (accountStatus == null) {
            return false;
        }
        if (getAccountStatus() == AccountStatus.SUSPENDED) {
            return false;
        }
        if (getAccountStatus() == AccountStatus.INACTIVE) {
            return false;
        }
        if (getDotNetEmails().size() > 0) {
            return true;
        }
        return hasPassed60DaysActivation() && getDotNetEmails().isEmpty();
    }

    /**
     * Compares the repository currency value without regard to case. POST_PAID accepts "I" or "H",
     * PRE_PAID accepts "CX", and every other profile type returns false. The literal is on the
     * left, so a null value yields false.
     */
    private boolean isPhoneCodeEligible(ProfileType profileType) {
        String currency = myServicesRepository.getCurrency();
        if (profileType == ProfileType.POST_PAID) {
            return "I".equalsIgnoreCase(currency) || "H".equalsIgnoreCase(currency);
        } else if (profileType == ProfileType.PRE_PAID) {
            return "CX".equalsIgnoreCase(currency);
        } else {
            return false;
        }
    }

    /**
     * Reads the same repository value as isPhoneCodeEligible. POST_PAID accepts "B" or "S" and
     * PRE_PAID accepts "CXSB". The POST_PAID branch calls equalsIgnoreCase on the value itself, so
     * that branch requires a non-null value. The PRE_PAID branch returns false on null.
     */
    private boolean isBillingCodeEligible(ProfileType profileType) {
        String billingCode = myServicesRepository.getCurrency();
        if (profileType == ProfileType.POST_PAID) {
            return billingCode.equalsIgnoreCase("B") || billingCode.equalsIgnoreCase("S");
        } else if (profileType == ProfileType.PRE_PAID) {
            return "CXSB".equalsIgnoreCase(billingCode);
        } else {
            return false;
        }
    }

    /**
     * A null item is dropped. postValue keeps only the latest pending value, so several posts made
     * before the main thread runs can reach observers as a single update.
     */
    private void postUiState(final ServiceListItem uiState) {
        if (uiState != null) {
            uiStateLiveData.postValue(new Resource<>(uiState));
        }
    }

    /**
     * Sends group-loading states through the inherited liveData rather than uiStateLiveData. A
     * null state is ignored.
     */
    private void postGroupsState(final ServiceUiState uiState) {
        if (uiState != null) {
            liveData.postValue(uiState);
        }
    }

    /**
     * Returns one of three results. A BYOM account gets a single ITEM_INDIVIDUAL row marked
     * "BYOM", and this check comes first, so it wins even when ValroVo access exists. Otherwise,
     * with ValroVo access, the method returns a header row whose message depends on the response
     * code and the device count. Without access it returns null.
     */
    public ConnectedDeviceUiDataWrapper buildConnectedDevicesData() {
        if (isByomAccount()) {
            ConnectedDeviceUiDataWrapper dataWrapper = new ConnectedDeviceUiDataWrapper();
            ArrayList<ValroVoListModel> byomModel = new ArrayList<>();
            ValroVoListModel valroVoListModel = new ValroVoListModel();
            valroVoListModel.setViewType(ListItemType.ITEM_INDIVIDUAL);
            valroVoListModel.setErrorMessage("BYOM");
            byomModel.add(valroVoListModel);
            dataWrapper.mListConnectedDevices = byomModel;
            return dataWrapper;
        } else if (hasValroVoAccess()) {
            ValroVo valroVo = getValroVo();
            ArrayList<Devices> devicesList =
                    valroVo.getDevicesListArray() != null ? valroVo.getDevicesListArray() : new ArrayList<>();
            ConnectedDeviceUiDataWrapper dataWrapper = new ConnectedDeviceUiDataWrapper();
            ValroVoListModel headerViewModel = new ValroVoListModel();
            headerViewModel.setViewType(ListItemType.HEADER);
            ArrayList<ValroVoListModel> valroVoListModels = new ArrayList<>();

            // A response code of 1000 is handled as the success case. Any other code produces the
            // modem-unreachable message and no device count.
            if (valroVo.getCode() != 1000) {
                headerViewModel.setErrorMessage("We're temporarily unable to reach your modem to get this information.\n\nCheck if the modem is powered on, then try reloading this screen.");
                valroVoListModels.add(headerViewModel);
            } else if (valroVo.getCode() != 1000 || devicesList.size() != 0) {
                headerViewModel.setErrorMessage("");
                valroVoListModels.add(headerViewModel);
                dataWrapper.sortType = getSortType();
                dataWrapper.numberOfConnectedDevice = devicesList.size();

            } else {
                headerViewModel.setErrorMessage("No connected devices found");
                valroVoListModels.add(headerViewModel);
            }
            dataWrapper.mListConnectedDevices = valroVoListModels;
            return dataWrapper;
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string for a blank WTN. Otherwise it returns the number after
     * AppUtils.formatPhoneNumber.
     */
    public String getFormattedContactNumber() {
        String num = getWtnNumber();
        return !stringEncoder.isBlank(num) ? AppUtils.formatPhoneNumber(num) : "";
    }

    /**
     * True when ValroVo is either enabled or connected. This is looser than isValroVoEnabled,
     * which buildSecureGroupsData and buildSortOptions use.
     */
    public boolean hasValroVoAccess() {
        return valroVoRepository.isEnabled() || valroVoRepository.isConnected();
    }


    /**
     * First posts the detail item with expanded set to true so the view shows it as loading, then
     * fetches the token. The outcome is marked in position: 6 on success, and 7 for a failed
     * Result or a stream error. The same detailItem object is changed and posted again at each
     * step.
     */
    public void requestSsoToken() {
        final ServiceListItem.ServiceDetailItem detailItem = new ServiceListItem.ServiceDetailItem();
        detailItem.expanded = true;
        postUiState(detailItem);

        myServicesRepository.fetchTestMyServiceToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<TestMyServiceGetTokenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the base view model dispose of it with
                        // the rest of its subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<TestMyServiceGetTokenResponse> response) {
                        // The collapsed item is posted before the result is examined, and the same
                        // object is posted again after its fields are filled. Because postValue
                        // coalesces, an observer may only receive the final filled state.
                        detailItem.expanded = false;
                        postUiState(detailItem);
                        if (response instanceof Result.Success) {
                            Result.Success<TestMyServiceGetTokenResponse> result = (Result.Success<TestMyServiceGetTokenResponse>) response;
                            // On success the token goes into subtitle and the SSO encryption info
                            // into footer.
                            detailItem.subtitle = result.value.getToken();
                            detailItem.footer = result.value.getSsoEncInfo();
                            detailItem.position = 6;
                            postUiState(detailItem);
                        } else {
                            // Any result that is not a Result.Success is cast to Result.Failure,
                            // so every other outcome must be a Failure. Its error message becomes
                            // the title.
                            Result.Failure<TestMyServiceGetTokenResponse> result = (Result.Failure<TestMyServiceGetTokenResponse>) response;
                            detailItem.position = 7;
                            detailItem.title = result.error.getErrorMessage();
                            postUiState(detailItem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailItem.expanded = false;
                        detailItem.position = 7;
                        detailItem.cause = e;
                        postUiState(detailItem);
                    }
                });
    }

    public DeviceSortType getSortType() {
        return myServicesRepository.getDeviceSortType();
    }

    public WifiInfoModel getWifiInfo() {
        return myServicesRepository.getWifiInfo();
    }

    /**
     * Returns false when no ValroVo is cached. getValroVo is called twice and reads the repository
     * each time.
     */
    public boolean isByomAccount() {
        return getValroVo() != null && getValroVo().isHasBYOM();
    }

    public NbmModemOfferInfo getNbmModemOfferInfo() {
        return myServicesRepository.getModemOffer();
    }


    /**
     * Both conditions are needed for the direct option. For example, a C2e account with an upgrade
     * available gets "Change plan", and if either is false the text is "Chat to change plan".
     */
    public String getPlanButtonText() {
        return isC2eAccount() && isSpeedUpgradeAvailable2() ? "Change plan" :
                "Chat to change plan";
    }

    public boolean isSpeedUpgradeAvailable2() {
        InternetProduct internetProduct = getInternetProduct2();
        return internetProduct.isSpeedUpgradeAvailable();
    }

    /**
     * Builds a fixed list of quick links. The restart-modem entry comes first, and only when the
     * conditions below hold. Speed test, slow-speed troubleshooting, appointment check and
     * more-help follow in that order every time.
     */
    public QuickLinks buildQuickLinks() {
        QuickLinks quickLinks = new QuickLinks();
        List<QuickLinksMenu> menuList = new ArrayList<>();
        SmartNidModemInfo smartNidModemInfo = getSmartNidModemInfo();
        // The outer if has no braces, so the inner if is its only body. Restart modem is added
        // only when the modem-info call succeeded and either the account is not BYOM or smart NID
        // modem info is available. For a BYOM account this reads smartNidModemInfo, so the
        // repository must return non-null in that case.
        if (getValroVo() != null && getValroVo().getGetModemInfoAPIStatus() == CallStatus.SUCCESS)
            if (!isByomAccount() || smartNidModemInfo.isModemInfoAvailable()) {
                QuickLinksMenu restartModem = new QuickLinksMenu(CustomMenuEnum.RESTART_MODEM);
                menuList.add(restartModem);
            }

        QuickLinksMenu speadTest = new QuickLinksMenu(CustomMenuEnum.SPEED_TEST);
        menuList.add(speadTest);

        QuickLinksMenu getHelp = new QuickLinksMenu(CustomMenuEnum.TROUBLESHOOT_SLOW_SPEED);
        menuList.add(getHelp);

        QuickLinksMenu checkAppointment = new QuickLinksMenu(CustomMenuEnum.CHECK_APPOINTMENT);
        menuList.add(checkAppointment);

        QuickLinksMenu moreInternetHelp = new QuickLinksMenu(CustomMenuEnum.MORE_INTERNET_HELP);
        menuList.add(moreInternetHelp);

        quickLinks.quickLinksMenuList = menuList;

        return quickLinks;
    }

    /**
     * Returns null when ValroVo is not enabled, or when the group info is missing or its API call
     * did not succeed. When enabled, getValroVo must return non-null because it is dereferenced
     * without a check. The list always starts with a header that carries the group count.
     */
    public SecureGroupUiDataWrapper buildSecureGroupsData() {
        if (!isValroVoEnabled()) {
            return null;
        }

        ValroVo valroVo = getValroVo();
        GroupsInfo groupsInfo = valroVo.getGroupInfo();
        SecureGroupUiDataWrapper valrovo = null;
        if (groupsInfo != null && groupsInfo.isAPISuccess) {

            valrovo = new SecureGroupUiDataWrapper();
            valrovo.allProfilesPause = groupsInfo.isAllProfilesPause();
            valrovo.isAnyOneProfilePause = groupsInfo.isAnyOneProfilePause();
            valrovo.numberOfGroups = groupsInfo.getValroVoGroupsList().size();

            List<ValroVoGroups> list = new ArrayList<>();
            ValroVoGroups valroVoGroups = new ValroVoGroups();
            valroVoGroups.setViewType(ListItemType.HEADER);
            // The header reuses its number-of-devices field to hold the number of groups.
            valroVoGroups.setNumberOfDevices(valrovo.numberOfGroups);
            list.add(valroVoGroups);

            // With no groups, a single DEFAULT row follows the header and the wrapper's view type
            // is DEFAULT, so the view can show an empty state.
            if (groupsInfo.getValroVoGroupsList().size() == 0) {
                ValroVoGroups item = new ValroVoGroups();
                item.setViewType(ListItemType.DEFAULT);
                list.add(item);
                valrovo.mViewType = ListItemType.DEFAULT;
            } else {

                // Each group is copied into a new object, so sorting reorders only this new list
                // and not the list held by GroupsInfo.
                List<ValroVoGroups> newList = new ArrayList<>();
                for (ValroVoGroups valroVoGroups1 : groupsInfo.getValroVoGroupsList()) {
                    ValroVoGroups item = new ValroVoGroups();
                    item.setId(valroVoGroups1.getId());
                    item.setName(valroVoGroups1.getName());
                    item.setPaused(valroVoGroups1.isPaused());
                    item.setNumberOfDevices(valroVoGroups1.getNumberOfDevices());
                    item.setAppDevicesList(valroVoGroups1.getAssignedDeviceMap());
                    if (groupsInfo.isAllProfilesPause()) {
                        valroVoGroups1.setPaused(true);
                    }
                    newList.add(item);
                }
                // Orders the copied groups by name before they are appended after the header.
                Collections.sort(newList, new ValroVoGroups.ValroVoGroupsSortByName());
                list.addAll(newList);

                // The footer carries the all-paused flag. Setting the wrapper's view type to ITEM
                // tells the view that real group rows are present.
                ValroVoGroups item = new ValroVoGroups();
                item.setViewType(ListItemType.FOOTER);
                item.setAllProfilesPause(groupsInfo.isAllProfilesPause());
                valrovo.mViewType = ListItemType.ITEM;
                list.add(item);
            }
            valrovo.mListValroVoGroups = list;
        }
        return valrovo;
    }

    /**
     * Shares the first three checks with shouldShowDevices. After those, it is true only when
     * hasPassed60DaysActivation() is false and no email exists. For example, an account that has
     * not passed that check and has no emails gets true.
     */
    public boolean isDevicesEmptyState() {
        AccountStatus accountStatus = getAccountStatus();
        if (accountStatus == null) {
            return false;
        }
        if (getAccountStatus() == AccountStatus.SUSPENDED) {
            return false;
        }
        if (getAccountStatus() == AccountStatus.INACTIVE) {
            return false;
        }
        if (hasPassed60DaysActivation()) {
            return false;
        }
        return getDotNetEmails().isEmpty();
    }

    /**
     * Builds the group header for one device under the chosen sort type. NETWORK_CONNECTION,
     * CONNECTION_STRENGTH and DEVICE_STATUS set a sequence that the header comparators can use;
     * DEVICE_TYPE leaves the sequence at its default. Under NETWORK_CONNECTION a wireless
     * frequency F is shown as "(F)", and a device with no wireless frequency keeps the default.
     */
    public ConnectedDeviceHeader buildDeviceHeader(DeviceSortType deviceSortType, Devices devices) {

        ConnectedDeviceHeader connectedDeviceHeader = new ConnectedDeviceHeader();
        switch (deviceSortType) {
            case NETWORK_CONNECTION:
                connectedDeviceHeader.setHeaderIcon(devices.getConnectiontype().getIcon());
                connectedDeviceHeader.setHeaderTitle(devices.getSSIDNameWithConnectionType());
                connectedDeviceHeader.setSequence(devices.getConnectiontype().getSequence());
                if (!devices.getFrequencyForWireLessDeviceOnly().isEmpty()) {
                    connectedDeviceHeader.setHeaderFrequency("(" + devices.getFrequencyForWireLessDeviceOnly() + ")");
                }
                break;

            case DEVICE_TYPE:
                connectedDeviceHeader.setHeaderIcon(devices.getDeviceType().getIcon());
                connectedDeviceHeader.setHeaderTitle(devices.getDeviceType().getName());
                connectedDeviceHeader.setHeaderFrequency("");
                break;

            case CONNECTION_STRENGTH:
                connectedDeviceHeader.setHeaderIcon(devices.getStrength().getIcon());
                connectedDeviceHeader.setHeaderTitle(devices.getStrength().getName());
                connectedDeviceHeader.setSequence(devices.getStrength().getSequence());
                connectedDeviceHeader.setHeaderFrequency("");
                break;
            case DEVICE_STATUS:
                connectedDeviceHeader.setHeaderIcon(devices.getDeviceStatusWithGroup().getIcon());
                connectedDeviceHeader.setHeaderTitle(devices.getDeviceStatusWithGroup().getName());
                connectedDeviceHeader.setSequence(devices.getDeviceStatusWithGroup().getSequence());
                connectedDeviceHeader.setHeaderFrequency("");
                break;

        }

        // Reads the expansion state back from the repository using the header itself as the key,
        // so the saved state follows header equality.
        connectedDeviceHeader.setExpanded(myServicesRepository.isDeviceHeaderVisible(connectedDeviceHeader));
        return connectedDeviceHeader;
    }

    /**
     * Every row gets the device name, ID and status. The sort type then decides the icon and the
     * subtitle. Wired devices get no strength subtitle under NETWORK_CONNECTION, and no SSID or
     * frequency under CONNECTION_STRENGTH.
     */
    public ValroVoListModel buildDeviceListModel(DeviceSortType deviceSortType, Devices devices) {

        ValroVoListModel connectedDeviceListModel = new ValroVoListModel();
        connectedDeviceListModel.setViewType(ListItemType.ITEM_ONE);
        connectedDeviceListModel.setDeviceTitle(devices.getDeviceName());
        connectedDeviceListModel.setDeviceID(devices.getDeviceId());
        connectedDeviceListModel.setDeviceStatus(devices.getDeviceStatusWithGroup());

        switch (deviceSortType) {
            case NETWORK_CONNECTION:
                connectedDeviceListModel.setIconBlueCircle(devices.getDeviceType().getIcon());
                connectedDeviceListModel.setFrequency("");

                if (devices.getStrength() != ConnectionStrength.WIRE_CONNECTION) {
                    connectedDeviceListModel.setIconSubtitle(devices.getStrength().getIcon());
                    connectedDeviceListModel.setSubTitle(devices.getStrength().getName());
                }
                break;

            case DEVICE_TYPE:
                // When grouped by device type, the circle icon shows the signal strength rather
                // than the device type.
                connectedDeviceListModel.setIconBlueCircle(devices.getStrength().getIcon());
                connectedDeviceListModel.setSubTitle(devices.getSSIDNameWithConnectionType());
                connectedDeviceListModel.setFrequency(devices.getFrequencyForWireLessDeviceOnly());
                break;

            case CONNECTION_STRENGTH:
                connectedDeviceListModel.setIconBlueCircle(devices.getDeviceType().getIcon());
                if (devices.getStrength() != ConnectionStrength.WIRE_CONNECTION) {
                    connectedDeviceListModel.setSubTitle(devices.getSSIDNameWithConnectionType());
                    connectedDeviceListModel.setFrequency(devices.getFrequencyForWireLessDeviceOnly());
                }
                break;
            case DEVICE_STATUS:
                connectedDeviceListModel.setIconBlueCircle(devices.getDeviceType().getIcon());
                connectedDeviceListModel.setIconSubtitle(devices.getStrength().getIcon());
                connectedDeviceListModel.setSubTitle(devices.getStrength().getName());
                connectedDeviceListModel.setFrequency("");
                break;
        }
        return connectedDeviceListModel;
    }

    public boolean isSettingEnabled(int index) {
        // Reads the alert setting for the given index from the repository.
        return myServicesRepository.isAlertEnabled(index);
    }

    public void updateModemSetting(int productId, boolean isChecked) {
        // Stores the alert toggle in the repository under the product ID.
        myServicesRepository.updateAlertState(productId, isChecked);
    }

    public boolean isValroVoEnabled() {
        // Only the enabled flag counts here; being connected is not enough.
        return valroVoRepository.isEnabled();
    }

    /**
     * Posts a SecureGroupUiState with enabled set to true as the loading signal, then fetches the
     * groups, passing forceRefresh through. The same state object is updated and posted again when
     * the request finishes.
     */
    public void loadSecureGroups(final boolean forceRefresh) {

        final ServiceUiState.SecureGroupUiState secureGroupUiState = new ServiceUiState.SecureGroupUiState();
        secureGroupUiState.enabled = true;
        postGroupsState(secureGroupUiState);

        valroVoRepository.fetchGroups(forceRefresh)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<GroupsInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<GroupsInfo> response) {
                        // A Success result sets count to 10 and attaches a wrapper that carries
                        // only the all-paused flag. A Failure result posts enabled=false with no
                        // count and no data.
                        secureGroupUiState.enabled = false;
                        if (response instanceof Result.Success) {
                            GroupsInfo result = ((Result.Success<GroupsInfo>) response).value;

                            secureGroupUiState.count = 10;
                            SecureGroupUiDataWrapper valrovo = new SecureGroupUiDataWrapper();
                            valrovo.allProfilesPause = result.isAllProfilesPause();
                            secureGroupUiState.groupData = valrovo;
                        }
                        postGroupsState(secureGroupUiState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error the group state is posted with count 20, and then a
                        // separate header item carrying the Throwable goes to uiStateLiveData.
                        secureGroupUiState.enabled = false;
                        secureGroupUiState.count = 20;
                        postGroupsState(secureGroupUiState);
                        // The header item's position depends on how the load was started: 20 for a
                        // forced refresh and 30 otherwise. For example, loadSecureGroups(true)
                        // failing posts position 20.
                        final int position;
                        if (forceRefresh) {
                            position = 20;
                        } else {
                            position = 30;
                        }
                        ServiceListItem.ServiceHeaderItem item = new ServiceListItem.ServiceHeaderItem();
                        item.position = position;
                        item.cause = e;
                        postUiState(item);
                    }
                });
    }


    public String getWtnNumber() {
        // The WTN value comes from the repository's getSerialNumber.
        return myServicesRepository.getSerialNumber();
    }


    /**
     * Returns the first internet product, or a default InternetProduct when the list is null or
     * empty. The cached products object itself is dereferenced without a check here, so it must
     * not be null.
     */
    public InternetProduct getInternetProduct2() {
        Products products = myServicesRepository.getCachedProducts();
        InternetProduct value = new InternetProduct();
        if (products.getInternetProducts() != null && products.getInternetProducts().size() > 0) {
            value = products.getInternetProducts().get(0);
        }
        return value;
    }

    public boolean isNbmModemEligible2() {
        // For a BYOM account the result is false and the NBM offer info is not read, because &&
        // stops at the first false operand.
        return !isByomAccount() && getNbmModemOfferInfo().isNbmModemEligible();
    }

    public SmartNidModemInfo getSmartNidModemInfo() {
        return myServicesRepository.getSmartNidModemInfo2();
    }

    /**
     * Clears the existing map in place, so any caller holding the reference from
     * getConnectedDeviceMap also sees it empty. A null map is left as null.
     */
    public void clearConnectedDevices() {
        if (connectedDeviceMap != null) {
            connectedDeviceMap.clear();
        }

    }

    /**
     * Tagged "I" for the internet screen. When articles or the internet list are missing, the
     * model is returned without items.
     */
    public SupportArticlesUiModel buildInternetSupportArticles() {
        SupportArticlesUiModel supportArticlesUiModel = new SupportArticlesUiModel();
        supportArticlesUiModel.uiScreenIdentifier = "I";
        SupportArticles supportArticles = myServicesRepository.getSupportArticles();
        if (null != supportArticles && null != supportArticles.getInternetSupportArticlesItemList()) {
            supportArticlesUiModel.setSupportArticlesUiModelItems(supportArticles.getInternetSupportArticlesItemList());
        }
        return supportArticlesUiModel;
    }

    /**
     * The same as the internet variant but tagged "P" and filled from the phone article list.
     */
    public SupportArticlesUiModel buildPhoneSupportArticles() {
        SupportArticlesUiModel supportArticlesUiModel = new SupportArticlesUiModel();
        supportArticlesUiModel.uiScreenIdentifier = "P";
        SupportArticles supportArticles = myServicesRepository.getSupportArticles();
        if (null != supportArticles && null != supportArticles.getPhoneSupportArticles()) {
            supportArticlesUiModel.setSupportArticlesUiModelItems(supportArticles.getPhoneSupportArticles());
        }
        return supportArticlesUiModel;
    }

    public LiveData<Resource<ServiceListItem>> getUiStateLiveData() {
        return uiStateLiveData;
    }


    /**
     * Pushes a DefaultUiState with mode 1 through the base setState.
     */
    public void requestInitialLoad() {
        ServiceUiState.DefaultUiState value = new ServiceUiState.DefaultUiState();
        value.mode = 1;
        setState(value);
    }

    public boolean isC2eAccount() {
        // The C2e flag comes from the repository's isNotificationsEnabled.
        return myServicesRepository.isNotificationsEnabled();
    }

    /**
     * Only clears session data in the repository; no reload is started here.
     */
    public void refreshServices() {
        myServicesRepository.clearSessionData();
    }

    /**
     * Returns false when the repository has no product. Otherwise it requires both the internet
     * and the BYOM flags.
     */
    public boolean isInternetByomEligible() {
        BeltaRoProduct beltaRoProduct = myServicesRepository.getBeltaRoProduct2();

        if (beltaRoProduct == null) {
            return false;
        }

        if (beltaRoProduct.isHasInternet() && beltaRoProduct.isHasBYOM()) {
            return true;
        }
        return false;
    }

    /**
     * Collects plan details from the first internet product. The button text follows a fixed
     * precedence: owning HSI max beats C2e, and C2e beats the default. For example, a C2e account
     * that also owns HSI max gets the notify text.
     */
    public CurrentInternetPlan buildCurrentInternetPlan() {
        CurrentInternetPlan internetCurrentPlan = new CurrentInternetPlan();

        boolean isC2eOwned = isC2eAccount();

        internetCurrentPlan.profileType = getProfileType2();
        internetCurrentPlan.isC2eAccount = isC2eOwned;
        internetCurrentPlan.phoneNumber = getPhoneNumber();
        // Conditional cancel is checked with product code 1, which is the internet case in
        // isConditionalCancelEligible.
        internetCurrentPlan.isConditionalCancelServiceEligible = isConditionalCancelEligible(1);

        InternetProduct product = getInternetProduct2();
        internetCurrentPlan.isHsiMaxOwned = product.isHsiMaxOwned();
        internetCurrentPlan.internetSpeed = product.getDownloadSpeedForUi();
        internetCurrentPlan.upGradeAvailable = product.isSpeedUpgradeAvailable();
        internetCurrentPlan.speedQuailify = product.getQualifySpeedForUi();

        if (internetCurrentPlan.isHsiMaxOwned) {
            internetCurrentPlan.buttonText = "Get notified when faster speeds available";

        } else if (isC2eOwned) {
            internetCurrentPlan.buttonText = "Change plan";
        } else {
            internetCurrentPlan.buttonText = "Chat to change plan";
        }

        Products products = getProducts();
        // The upgrade eligibility API status is copied only when cached products exist; otherwise
        // the plan keeps its default.
        if (products != null) {
            internetCurrentPlan.upgradeAvailableApiStatus = products.getUpgradeEligibilityApiStatus();
        }


        return internetCurrentPlan;
    }

    public String getModemModelName() {
        // getModemInfo() must return non-null, because the model name is read without a check.
        return getModemInfo().getModelName();
    }

    /**
     * Returns an empty list for every profile except PRE_PAID. A prepaid list is a header followed
     * by the getErrorMap entries 1, 2 (only for a CXSB billing code), 3 and 4. For example, a CXSB
     * account gets five rows and any other prepaid account gets four.
     */
    public List<ConnectedVoiceSupportArticles> buildConnectedVoiceArticles() {
        final List<ConnectedVoiceSupportArticles> list = new ArrayList<>();
        final ProfileType profileType = getProfileType2();
        if (profileType == ProfileType.PRE_PAID) {
            boolean isCXSBProfile = isBillingCodeEligible(ProfileType.PRE_PAID);
            ConnectedVoiceSupportArticles header = new ConnectedVoiceSupportArticles();
            header.viewTypes = ListItemType.HEADER;
            list.add(header);

            final Map<Integer, ConnectedVoiceSupportArticles> helpMap = getErrorMap();

            list.add(helpMap.get(1));
            if (isCXSBProfile) {
                list.add(helpMap.get(2));
            }
            list.add(helpMap.get(3));
            list.add(helpMap.get(4));
            // The last row is always entry 4; its divider is switched off so nothing is drawn
            // below the final row.
            ConnectedVoiceSupportArticles articles = list.get(list.size() - 1);
            articles.showDivider = false;
        }
        return list;
    }

    /**
     * Smart NID takes priority: any identifier other than -1 returns an ITEM_ONE result with the
     * smart NID model, serial, error and availability fields set. Otherwise a BYOM account returns
     * ITEM_INDIVIDUAL with only modemInfoEnabled set. Any other account goes on to the install
     * type and modem-list checks.
     */
    public Equipments buildEquipments() {

        Equipments equipmentDetails = new Equipments();
        final int smartNidIdentifier = getSmartNidIdentifier2();

        if (smartNidIdentifier != -1) {

            SmartNidModemInfo smartNidModemInfo = getSmartNidModemInfo();
            equipmentDetails.viewType = ListItemType.ITEM_ONE;
            equipmentDetails.smartNidIdentifier = smartNidIdentifier;
            equipmentDetails.smartNidModelName = smartNidModemInfo.getModelName();
            equipmentDetails.smartNidSerialNumber = smartNidModemInfo.getSerialNumber();
            equipmentDetails.hasSmartNidApiError = smartNidModemInfo.getHasApiError();
            equipmentDetails.isSmartNidModemInfoAvailable = smartNidModemInfo.isModemInfoAvailable();
            equipmentDetails.isThereARecentShipment = hasRecentShipment();
            // getWtnNumber() must return non-null here because isEmpty is called on it.
            equipmentDetails.hasWtn = !getWtnNumber().isEmpty();
            return equipmentDetails;
        }

        equipmentDetails.modemInfoEnabled = true;
        boolean isByom = isByomAccount();
        equipmentDetails.viewType = isByom ? ListItemType.ITEM_INDIVIDUAL : ListItemType.ITEM;
        if (isByom) {
            return equipmentDetails;
        }
        equipmentDetails.hadNbmModemEligible = getNbmModemOfferInfo().isHadNbmModemEligible();
        // The install type defaults to 1. A recent shipment sets 2 and wins over BelreNia
        // eligibility, which sets 3.
        equipmentDetails.installModemType = 1;

        if (hasRecentShipment()) {
            equipmentDetails.installModemType = 2;
        } else if (isBelreNiaEligible()) {
            equipmentDetails.installModemType = 3;
        }

        ValroVo valroVo = getValroVo();
        // More than one modem makes the details ambiguous, so reboot, modem info and the dots menu
        // are all hidden.
        if (valroVo != null && valroVo.getModemInfoList() != null && valroVo.getModemInfoList().size() > 1) {

            equipmentDetails.modemModel = "Details temporarily unavailable";

            equipmentDetails.rebootModemVisibility = false;
            equipmentDetails.modemInfoEnabled = false;
            equipmentDetails.dotsMenuVisibility = false;
        } else if (valroVo != null && valroVo.getModemInfoList() != null && valroVo.getModemInfoList().size() == 1) {
            ModemInfo modemInfo = valroVo.getModemInfoList().get(0);
            // A single modem with an empty model name shows the unavailable text. Reboot is shown
            // only when the modem has a unique ID, and isGetModemDataAvailable is set to the
            // opposite: true only when the ID is empty.
            if (modemInfo.getModelName().isEmpty()) {

                equipmentDetails.modemModel = "Modem information unavailable";
                equipmentDetails.rebootModemVisibility = modemInfo.getUniqueID().isEmpty() ? false : true;
                equipmentDetails.isGetModemDataAvailable = modemInfo.getUniqueID().isEmpty();
                equipmentDetails.modemInfoEnabled = false;
                equipmentDetails.dotsMenuVisibility = false;
                return equipmentDetails;
            }

            // A single modem with a model name enables reboot, modem info and the dots menu.
            equipmentDetails.modemModel = modemInfo.getModelName();
            equipmentDetails.rebootModemVisibility = true;
            equipmentDetails.modemInfoEnabled = true;
            equipmentDetails.dotsMenuVisibility = true;
        } else {
            // No ValroVo or no modem list: everything is hidden and isGetModemDataAvailable is
            // true. This branch returns early.
            equipmentDetails.modemModel = "Modem information unavailable";
            equipmentDetails.rebootModemVisibility = false;
            equipmentDetails.modemInfoEnabled = false;
            equipmentDetails.dotsMenuVisibility = false;
            equipmentDetails.isGetModemDataAvailable = true;
            return equipmentDetails;

        }
        // Only reached for a single modem that has a model name.
        equipmentDetails.isGetModemDataAvailable = false;
        return equipmentDetails;
    }

    public boolean isBeltaRoAddOnsEnabled() {
        return isBeltaRoEnabled();
    }

    /**
     * A fixed two-row list: a header, then one find-how-to-access item. The header's leading
     * argument 3 sits alongside 1 and 2 in the internet and phone headers.
     */
    public ArrayList<BeltaRoProductTypeExt> buildBeltaRoAddOnsList() {
        ArrayList<BeltaRoProductTypeExt> list = new ArrayList<>();
        BeltaRoProductTypeExt extWrapper = new BeltaRoProductTypeExt(3, "ic_icon_add_ons", R.string.early_life_add_ons, ListItemType.HEADER);
        list.add(extWrapper);
        extWrapper = new BeltaRoProductTypeExt("icon_search_gray", R.string.early_life_add_ons_find_how_to_access, ListItemType.ITEM_ONE);
        list.add(extWrapper);

        return list;
    }

    public BeltaRoProduct getBeltaRoProduct() {
        return myServicesRepository.getBeltaRoProduct2();
    }

    public boolean isBeltaRoInternetEnabled() {
        return isBeltaRoEnabled();
    }

    /**
     * Subtitle keys are set only for the two early-life profile types; every other profile gets an
     * empty subtitle. Cancelled orders come first. A tech install uses the dispatch due date and a
     * self install uses the committed due date. The WITH_DATE or WITHOUT_DATE key is chosen by
     * whether the formatted date, once trimmed, is empty. getBeltaRoProduct() must be non-null,
     * since it is read without a check.
     */
    public BeltaRoHeader buildBeltaRoHeader() {
        BeltaRoHeader beltaRoHeader = new BeltaRoHeader();
        beltaRoHeader.mProfileType = getProfileType2();
        beltaRoHeader.isOrderStatusCancelled = getBeltaRoProduct().isOrderStatusCancelled();
        String subtitle = "";
        if (beltaRoHeader.mProfileType == ProfileType.EARLY_LIFE_POSTPAID || beltaRoHeader.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
            if (getBeltaRoProduct().isOrderStatusCancelled()) {
                subtitle = "HEADER_ORDER_STATUS_CANCELLED";
            } else if (getBeltaRoProduct().isTechInstall()) {
                // The date is formatted with the "MMMM dd" pattern. The formatted string is also
                // kept on the header as orderCommittedDueDate.
                beltaRoHeader.orderCommittedDueDate = dateFormatter.formatDate(getBeltaRoProduct().getDispatchDueDate(), "MMMM dd");
                subtitle = stringEncoder.trimOrEmpty(beltaRoHeader.orderCommittedDueDate).isEmpty() ? "HEADER_ORDER_STATUS_WITHOUT_DATE" : "HEADER_ORDER_STATUS_WITH_DATE";
            } else if (!getBeltaRoProduct().isTechInstall()) {
                beltaRoHeader.orderCommittedDueDate = dateFormatter.formatDate(getBeltaRoProduct().getOrderCommittedDueDate(), "MMMM dd");
                subtitle = stringEncoder.trimOrEmpty(beltaRoHeader.orderCommittedDueDate).isEmpty() ? "HEADER_SELF_INSTALL_WITHOUT_DATE" : "HEADER_SELF_INSTALL_WITH_DATE";
            }
        }
        beltaRoHeader.title = "TITLE_MYSERVICES";
        beltaRoHeader.subTitle = subtitle;
        return beltaRoHeader;
    }

    public boolean isBeltaRoEnabled() {
        return myServicesRepository.hasAppointment();
    }

    public boolean isWifiDataPending() {
        return myServicesRepository.isSessionValid();
    }

    /**
     * Always includes the header, setup and access, speed test and popular articles rows. Unless
     * the account is internet-BYOM eligible, it also adds Wi-Fi personalization, restart modem and
     * device groups. For example, a non-BYOM account gets seven rows and a BYOM-eligible one gets
     * four.
     */
    public ArrayList<BeltaRoProductTypeExt> buildBeltaRoInternetList() {
        ArrayList<BeltaRoProductTypeExt> list = new ArrayList<>();
        BeltaRoProductTypeExt wrapper = new BeltaRoProductTypeExt(1, "icon_cloud", R.string.early_life_internet, ListItemType.HEADER);
        list.add(wrapper);

        wrapper = new BeltaRoProductTypeExt("icon_email_gray", R.string.early_life_internet_setup_and_access, ListItemType.ITEM_ONE);
        list.add(wrapper);

        if (!isInternetByomEligible()) {
            wrapper = new BeltaRoProductTypeExt("icon_wifi_gray", R.string.early_life_internet_view_and_personalize, ListItemType.ITEM_ONE);
            list.add(wrapper);

            wrapper = new BeltaRoProductTypeExt("icon_modem_gray", R.string.early_life_internet_restart_modem, ListItemType.ITEM_ONE);
            list.add(wrapper);
        }
        BeltaRoProductTypeExt twoItem = new BeltaRoProductTypeExt("icon_speedtest_gray", R.string.early_life_internet_run_speed_test, ListItemType.ITEM_ONE);
        list.add(twoItem);
        if (!isInternetByomEligible()) {
            twoItem = new BeltaRoProductTypeExt("ic_group_work", R.string.early_life_internet_create_group_of_devices, ListItemType.ITEM_ONE);
            list.add(twoItem);
        }
        twoItem = new BeltaRoProductTypeExt("icon_support_gray", R.string.early_life_internet_access_popular_internet, ListItemType.ITEM_ONE);
        list.add(twoItem);
        return list;
    }

    /**
     * True if any shipment has a non-empty due date that passes dateFormatter's recent-ship-date
     * check; the first match ends the loop.
     */
    public boolean hasRecentShipment() {
        for (Shipment item : getShipments()) {
            // A shipment with an empty due date is skipped before the date check. getShipments()
            // must return a non-null list.
            if (!item.getDuedate().isEmpty() && dateFormatter.isRecentShipDate(item.getDuedate())) {
                return true;
            }
        }
        return false;
    }

    public boolean isBeltaRoProfile() {
        // True only for the two early-life profile types. getProfileType2 never returns null, so
        // this never fails.
        return getProfileType2() == ProfileType.EARLY_LIFE_POSTPAID
                || getProfileType2() == ProfileType.EARLY_LIFE_PREPAID;
    }

    /**
     * The outer object only holds a two-row list. The ITEM_ONE row carries the internet, phone and
     * video products, and the ITEM_TWO row carries the profile type. getBeltaRoProduct() must be
     * non-null.
     */
    public BeltaRoMyServices buildBeltaRoMyServices() {
        BeltaRoMyServices beltaRoMyServices = new BeltaRoMyServices();
        BeltaRoMyServices headerBuild = new BeltaRoMyServices();
        BeltaRoMyServices services = new BeltaRoMyServices();
        List<BeltaRoMyServices> list = new ArrayList<>();
        services.mProfileType = getProfileType2();
        headerBuild.setmViewType(ListItemType.ITEM_ONE);
        headerBuild.internetProduct = getBeltaRoProduct().getInternetProduct();
        headerBuild.phoneProduct = getBeltaRoProduct().getPhoneProduct();
        headerBuild.videoProduct = getBeltaRoProduct().getVideoProduct();
        services.setmViewType(ListItemType.ITEM_TWO);

        list.add(headerBuild);
        list.add(services);
        beltaRoMyServices.mList = list;
        return beltaRoMyServices;
    }

    /**
     * A missing product counts as having no connected voice.
     */
    public boolean isBeltaRoConnectedVoice() {
        if (getBeltaRoProduct() == null)
            return false;

        return getBeltaRoProduct().isHasConnectedVoice();
    }

    /**
     * A header (leading argument 2) and three fixed rows. An ITEM_TWO row for the softphone app,
     * with an empty icon name, is appended only when connected voice is present.
     */
    public ArrayList<BeltaRoProductTypeExt> buildBeltaRoPhoneList() {
        ArrayList<BeltaRoProductTypeExt> list = new ArrayList<>();
        BeltaRoProductTypeExt wrapper = new BeltaRoProductTypeExt(2, "icon_cloud", R.string.early_life_phone, ListItemType.HEADER);
        list.add(wrapper);
        wrapper = new BeltaRoProductTypeExt("icon_hash_tag_gray", R.string.early_life_phone_view_current_plan, ListItemType.ITEM_ONE);
        list.add(wrapper);
        wrapper = new BeltaRoProductTypeExt("icon_troubleshoot_gray", R.string.early_life_phone_access_to_troubleshoot, ListItemType.ITEM_ONE);
        list.add(wrapper);
        wrapper = new BeltaRoProductTypeExt("icon_support_gray", R.string.early_life_access_popular_phone, ListItemType.ITEM_ONE);
        list.add(wrapper);
        if (isBeltaRoConnectedVoice()) {
            wrapper = new BeltaRoProductTypeExt("", R.string.early_life_get_the_connected_voice_softphone_app, ListItemType.ITEM_TWO);
            list.add(wrapper);
        }
        return list;
    }

    /**
     * Matches an add-on named "Cyber Shield", ignoring case; the first match returns. Each
     * add-on's name must be non-null.
     */
    public boolean hasCyberShieldAddOn() {
        List<AddOnsProduct> list = new ArrayList<>();
        if (getProducts() != null && getProducts().getAddOns() != null && getProducts().getAddOns().size() > 0) {
            list = getProducts().getAddOns();
            for (AddOnsProduct addOns : list) {
                if (addOns.getName().equalsIgnoreCase("Cyber Shield"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Works like hasCyberShieldAddOn but matches "Personal TechPro".
     */
    public boolean hasPersonalTechPro() {
        List<AddOnsProduct> list = new ArrayList<>();
        if (getProducts() != null && getProducts().getAddOns() != null && getProducts().getAddOns().size() > 0) {
            list = getProducts().getAddOns();
            for (AddOnsProduct addOns : list) {
                if (addOns.getName().equalsIgnoreCase("Personal TechPro"))
                    return true;
            }
        }
        return false;
    }

    /**
     * The header always comes first. The Cyber Shield row (productIdentifier 1) is added only when
     * that add-on is owned. The Personal TechPro row (2) is always added, and its owned flags show
     * whether that add-on is owned. For example, owning only Personal TechPro gives a header plus
     * one owned row 2.
     */
    public List<AddOnsData> buildAddOnsList() {
        List<AddOnsData> list = new ArrayList<>();
        AddOnsData addOnsData = new AddOnsData();
        addOnsData.mViewType = ListItemType.HEADER;
        list.add(addOnsData);

        addOnsData = new AddOnsData();
        addOnsData.mViewType = ListItemType.ITEM;
        addOnsData.productIdentifier = 1;

        AddOnsData addOnsDataSecond = new AddOnsData();
        addOnsDataSecond.mViewType = ListItemType.ITEM;
        addOnsDataSecond.productIdentifier = 2;

        if (hasCyberShieldAddOn() && !hasPersonalTechPro()) {
            addOnsData.isOwned = true;
            addOnsData.isCyberShieldOwned = true;
            list.add(addOnsData);
            addOnsDataSecond.isOwned = false;
            addOnsDataSecond.isPersonalTechProOwned = false;
        } else if (hasPersonalTechPro() && !hasCyberShieldAddOn()) {
            addOnsDataSecond.isOwned = true;
            addOnsDataSecond.isPersonalTechProOwned = true;
        } else if (hasCyberShieldAddOn() && hasPersonalTechPro()) {
            addOnsData.isOwned = true;
            addOnsData.isCyberShieldOwned = true;
            list.add(addOnsData);
            addOnsDataSecond.isOwned = true;
            addOnsDataSecond.isPersonalTechProOwned = true;
        } else {
            addOnsDataSecond.isOwned = false;
            addOnsDataSecond.isPersonalTechProOwned = false;
        }
        list.add(addOnsDataSecond);
        return list;
    }

    /**
     * Trims the account number and keeps at most its first 10 characters. An 11-character number
     * such as "12345678901" becomes "?phoneNumber=1234567890". An empty number yields an empty
     * string and no query at all.
     */
    public String buildPhoneNumberQuery() {
        String num = stringEncoder.trimOrEmpty(getUserAccount().getNumber());
        StringBuilder query = new StringBuilder();
        if (num.length() > 10) {
            query.append("?phoneNumber=")
                    .append(num.substring(0, 10));
        } else if (!num.isEmpty()) {
            query.append("?phoneNumber=");
            query.append(num);
        } else {
            return "";
        }
        return query.toString();
    }

    /**
     * Prepaid accounts send the account ID and the service postal code. Every other profile sends
     * the account number and the paperless-billing zip. The values are trimmed and appended as
     * they are, without URL encoding. For example, "A1" and "Z9" give
     * "?authString=A1&billingZipCode=Z9".
     */
    public String buildAuthQuery() {
        String acctNum = "";
        String zipCode = "";
        if (getUserAccount().getProfileType() == ProfileType.PRE_PAID) {
            acctNum = stringEncoder.trimOrEmpty(getUserAccount().getAccountID());
            zipCode = stringEncoder.trimOrEmpty(getUserAccount().getServiceAddress().getPostalCode());
        } else {
            acctNum = stringEncoder.trimOrEmpty(getUserAccount().getNumber());
            zipCode = stringEncoder.trimOrEmpty(getUserAccount().getPaperLessBilling().getBillingAddress().getZip());
        }
        StringBuilder query = new StringBuilder();
        query.append("?authString=")
                .append(acctNum);
        query.append("&billingZipCode=")
                .append(zipCode);
        return query.toString();
    }

    /**
     * Only POST_PAID and PRE_PAID can be eligible, and only C2e accounts whose currency passes
     * isPhoneCodeEligible. Code 1 is false only when the phone is owned with CVOIP. Code 2 needs
     * owned internet and no owned CVOIP phone. Any other code is false.
     */
    public boolean isConditionalCancelEligible(int prodCode) {
        ProfileType profile = getProfileType2();
        if (profile == ProfileType.POST_PAID || profile == ProfileType.PRE_PAID) {
            if (!isC2eAccount()) {
                return false;
            }
            if (!isPhoneCodeEligible(profile)) {
                return false;
            }
            boolean internetOwned = isInternetOwned();
            boolean connectedPhoneOwned = isPhoneOwned();
            boolean cvoipPhoneOwned = isCvoipPhoneOwned();

            switch (prodCode) {
                case 1:
                    // cvoipPhoneOwned already implies connectedPhoneOwned, so this equals
                    // !cvoipPhoneOwned. For example, an owned non-CVOIP phone gives true.
                    return !connectedPhoneOwned || !cvoipPhoneOwned;
                case 2:
                    return internetOwned && !cvoipPhoneOwned;
                default:
                    return false;
            }
        }
        return false;
    }

    public boolean isBelreNiaEligible() {
        // Requires C2e, data loaded in the repository, and a non-BYOM account. It is checked in
        // that order, and the first false stops the check.
        return isC2eAccount() && myServicesRepository.isDataLoaded() &&
                !isByomAccount();
    }

    public UserAccount getUserAccount() {
        return myServicesRepository.getUserAccount();
    }

    public AccountStatus getAccountStatus() {
        return myServicesRepository.getAccountStatus2();
    }

    public ProfileType getProfileType2() {
        ProfileType profileType = myServicesRepository.getProfileType3();
        // A null profile type becomes POST_PAID, so every branch that uses this method treats an
        // unknown profile as postpaid.
        return profileType == null ? ProfileType.POST_PAID : profileType;
    }

    public ValroVo getValroVo() {
        return myServicesRepository.getValroVo2();
    }

    public boolean hasPassed60DaysActivation() {
        // The value comes from the repository's isPostpaidCustomer.
        return myServicesRepository.isPostpaidCustomer();
    }

    /**
     * Always starts with a header that records whether the email list is empty. An empty list adds
     * one DEFAULT row. Otherwise it adds one ITEM per address, copying the email and the primary
     * flag, then a FOOTER. For example, two emails give four rows. Every row after the header
     * stores the negation of hasPassed60DaysActivation().
     */
    public DotNetEmailUiDataWrapper buildDotNetEmailData() {
        DotNetEmailUiDataWrapper dotNetEmail = new DotNetEmailUiDataWrapper();
        List<DotNetEmail> list = new ArrayList<>();
        List<DotNetEmail> emailList = getDotNetEmails();

        boolean hasPassed60DaysActivationDate = hasPassed60DaysActivation();
        DotNetEmail wrapper = new DotNetEmail();
        wrapper.setEmailListEmpty(emailList.isEmpty());
        wrapper.setmViewType(ListItemType.HEADER);
        list.add(wrapper);

        if (emailList.isEmpty()) {
            DotNetEmail wrapperIsEmpty = new DotNetEmail();
            wrapperIsEmpty.setHasPassed60DaysActivationDate(hasPassed60DaysActivationDate ? false : true);
            wrapperIsEmpty.mViewType = ListItemType.DEFAULT;
            list.add(wrapperIsEmpty);
        } else {
            DotNetEmail item;
            // getDotNetEmails() is read again here instead of reusing emailList, so both reads
            // must return the same contents for the rows to match the header flag.
            for (DotNetEmail modal : getDotNetEmails()) {
                item = new DotNetEmail();
                item.setEmail(modal.getEmail());
                item.setHasPassed60DaysActivationDate(hasPassed60DaysActivationDate ? false : true);
                item.setPrimaryEmail(modal.isPrimaryEmail());
                item.setmViewType(ListItemType.ITEM);
                list.add(item);
            }
            item = new DotNetEmail();
            item.setHasPassed60DaysActivationDate(hasPassed60DaysActivationDate ? false : true);
            item.setmViewType(ListItemType.FOOTER);
            list.add(item);
        }
        dotNetEmail.mDotNetEmailList = list;
        return dotNetEmail;
    }

    public List<DotNetEmail> getDotNetEmails() {
        return myServicesRepository.getDotNetEmails();
    }

    public List<NetworkInfo> getNetworkInfoList() {
        return myServicesRepository.getNetworkInfoList2();
    }

    /**
     * Rows are added to the wrapper's own list. Smart NID wins over BYOM, and BYOM wins over the
     * regular network list. A smart NID gives an ITEM_ONE row with the SSID, and BYOM gives one
     * ITEM_INDIVIDUAL row.
     */
    public WiFiNetworksUiDataWrapper buildWiFiNetworksData() {
        WiFiNetworksUiDataWrapper networksWrapper = new WiFiNetworksUiDataWrapper();
        List<NetworkInfo> networksList = networksWrapper.mWiFiNetworksList;
        int smartNidIdentifier = getSmartNidIdentifier2();
        networksWrapper.smartNidIdentifier = smartNidIdentifier;
        if (smartNidIdentifier != -1) {
            SmartNidModemInfo smartNidModemInfo = getSmartNidModemInfo();
            NetworkInfo smartNidNetwork = new NetworkInfo();
            smartNidNetwork.mViewType = ListItemType.ITEM_ONE;
            smartNidNetwork.smartNidIdentifier = smartNidIdentifier;
            smartNidNetwork.smartNidSsid = smartNidModemInfo.getSsid();
            networksList.add(smartNidNetwork);
        } else if (isByomAccount()) {
            NetworkInfo byomNetwork = new NetworkInfo();
            byomNetwork.setmViewType(ListItemType.ITEM_INDIVIDUAL);
            networksList.add(byomNetwork);
        } else {
            WifiInfoModel wifiInfo = getWifiInfo();
            // If the Wi-Fi call has not been invoked yet, the wrapper is returned without any rows
            // added.
            if (wifiInfo != null && wifiInfo.getGetWifiInfoAPIStatus() == CallStatus.NOT_INVOKED) {
                return networksWrapper;
            }
            List<NetworkInfo> networkInfoList = getNetworkInfoList();
            // The real list needs cached networks and either no WifiInfoModel or a successful
            // call. For example, a failed call with cached networks still shows the empty header
            // plus a FAILURE row.
            if (!networkInfoList.isEmpty() && (wifiInfo == null || wifiInfo.getGetWifiInfoAPIStatus() == CallStatus.SUCCESS)) {
                NetworkInfo header = new NetworkInfo();
                header.setHasWiFiNetworks(true);
                header.setmViewType(ListItemType.HEADER);
                networksList.add(header);
                List<NetworkInfo> items = new ArrayList<>();
                // Each network is copied into a new ITEM row with name, password, band, security
                // type and SSID.
                for (NetworkInfo networkInfo : networkInfoList) {
                    NetworkInfo item = new NetworkInfo();
                    item.setNetworkName(networkInfo.getNetworkName());
                    item.setPassword(networkInfo.getPassword());
                    item.setFrequencyBand(networkInfo.getFrequencyBand());
                    item.setSecurityType(networkInfo.getSecurityType());
                    item.setSSID(networkInfo.getSSID());
                    item.setmViewType(ListItemType.ITEM);
                    items.add(item);
                }
                networksList.addAll(items);
            } else {
                NetworkInfo header = new NetworkInfo();
                header.setHasWiFiNetworks(false);
                header.setmViewType(ListItemType.HEADER);
                networksList.add(header);
                NetworkInfo failure = new NetworkInfo();
                failure.setmViewType(ListItemType.FAILURE);
                networksList.add(failure);
            }
        }
        networksWrapper.mWiFiNetworksList = networksList;
        return networksWrapper;
    }

    public List<Shipment> getShipments() {
        return myServicesRepository.getShipments();
    }

    public int getSmartNidIdentifier2() {
        // The callers treat -1 as having no smart NID. Cached products must be non-null here.
        return getProducts().getSmartNidIdentifier();
    }

    public ModemInfo getModemInfo() {
        return myServicesRepository.getModemInfo();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int optionId) {
        this.selectedIndex = optionId;
    }

    public String getAnalyticsPageName() {
        // BYOM accounts report the ":byom" page name variant.
        return isByomAccount() ? "my_services|internet:byom" : "my_services|internet";
    }

    public LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> getConnectedDeviceMap() {
        return connectedDeviceMap;
    }

    /**
     * Regroups all devices under the current sort type and replaces the map. The cached ValroVo
     * must be non-null, while a null device array is treated as empty.
     */
    public void refreshConnectedDevices() {
        ValroVo connectedDevices = getValroVo();
        ArrayList<Devices> devicesList = connectedDevices.getDevicesListArray() != null ? connectedDevices.getDevicesListArray() : new ArrayList<>();
        connectedDeviceMap = groupDevicesByHeader(getSortType(), devicesList);
    }

    /**
     * Builds a header and a row for each device and buckets rows by header. It then sorts each
     * bucket by device name, sorts the headers with the comparator for the sort type, and copies
     * the result into a LinkedHashMap so iteration follows that order. Each header's device count
     * is set to its bucket size.
     */
    public LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> groupDevicesByHeader(
            DeviceSortType sortType, ArrayList<Devices> deviceList) {
        Map<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> tempMap = new HashMap<>();
        for (Devices devices : deviceList) {
            ConnectedDeviceHeader deviceHeaderCell = buildDeviceHeader(sortType, devices);
            ValroVoListModel valroVoListModel = buildDeviceListModel(sortType, devices);
            // Headers are built fresh for each device, so grouping depends on
            // ConnectedDeviceHeader equality and hashing: devices with equal headers share one
            // bucket.
            if (tempMap.containsKey(deviceHeaderCell)) {
                tempMap.get(deviceHeaderCell).add(valroVoListModel);
            } else {
                // The first device for a header starts a new mutable bucket that holds just its
                // row.
                tempMap.put(deviceHeaderCell, new ArrayList<>(ObjectListHelper.listOf(valroVoListModel)));
            }
        }
        for (ConnectedDeviceHeader connectedDeviceHeader : tempMap.keySet()) {
            final ArrayList<ValroVoListModel> connectedDeviceCells = tempMap.get(connectedDeviceHeader);
            if (connectedDeviceCells != null) {
                // Sorts each bucket in place by device name.
                Collections.sort(connectedDeviceCells, new ValroVoListModel.ConnectedDeviceCellSortByNameComparator());
                tempMap.put(connectedDeviceHeader, connectedDeviceCells);
            }
        }
        // The HashMap's order is discarded here; only the comparator for the sort type decides the
        // header order.
        List<ConnectedDeviceHeader> list = new ArrayList<>(tempMap.keySet());
        switch (sortType) {
            case NETWORK_CONNECTION:
                Collections.sort(list, new ConnectedDeviceHeader.NetworkConnectionComparator());
                break;
            case DEVICE_TYPE:
                Collections.sort(list, new ConnectedDeviceHeader.DeviceTypeComparator());

                break;
            case DEVICE_STATUS:
                Collections.sort(list, new ConnectedDeviceHeader.DeviceStatusComparator());
                break;
            case CONNECTION_STRENGTH:
                Collections.sort(list, new ConnectedDeviceHeader.ConnectionStrengthComparator());
                break;
        }
        LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> deviceMap = new LinkedHashMap<>();
        for (ConnectedDeviceHeader header : list) {
            if (tempMap.containsKey(header)) {
                final ArrayList<ValroVoListModel> items = tempMap.get(header);
                // Headers with empty buckets are left out. The count is written onto the key
                // object before it is inserted.
                if (items != null && items.size() > 0) {
                    header.setDeviceCount(items.size());
                    deviceMap.put(header, tempMap.get(header));
                }
            }
        }
        return deviceMap;
    }

    public Products getProducts() {
        return myServicesRepository.getCachedProducts();
    }

    /**
     * Returns a header row that copies only the icon, title and frequency, followed by the stored
     * devices for that header. The lookup uses header equality, so a header rebuilt by
     * buildDeviceHeader finds the same bucket. A null, empty or non-matching map gives only the
     * header row.
     */
    public ArrayList<ValroVoListModel> buildDeviceListForHeader(ConnectedDeviceHeader connectedDeviceHeader) {

        ValroVoListModel headerViewModel = new ValroVoListModel();
        headerViewModel.setViewType(ListItemType.HEADER);
        headerViewModel.setHeaderIcon(connectedDeviceHeader.getHeaderIcon());
        headerViewModel.setHeaderTitle(connectedDeviceHeader.getHeaderTitle());
        headerViewModel.setHeaderFrequency(connectedDeviceHeader.getHeaderFrequency());
        ArrayList<ValroVoListModel> valroVoListModels = new ArrayList<>();
        valroVoListModels.add(headerViewModel);
        LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> deviceMap = connectedDeviceMap;
        if (deviceMap != null && deviceMap.size() > 0 && connectedDeviceMap.containsKey(connectedDeviceHeader)) {
            ArrayList<ValroVoListModel> models = connectedDeviceMap.get(connectedDeviceHeader);
            if (models != null) {
                valroVoListModels.addAll(models);
            }
        }

        return valroVoListModels;
    }

    /**
     * The options are network connection, device type, device status (only when ValroVo is
     * enabled) and connection strength, in that order. For example, a connected but not enabled
     * account gets three options.
     */
    public List<NamedValue<?>> buildSortOptions() {
        List<NamedValue<?>> list = new ArrayList<>();
        DeviceSortType sortType = DeviceSortType.NETWORK_CONNECTION;
        list.add(new NamedValue<>(sortType.getName(), sortType));
        sortType = DeviceSortType.DEVICE_TYPE;
        list.add(new NamedValue<>(sortType.getName(), sortType));
        if (valroVoRepository.isEnabled()) {
            sortType = DeviceSortType.DEVICE_STATUS;
            list.add(new NamedValue<>(sortType.getName(), sortType));
        }
        sortType = DeviceSortType.CONNECTION_STRENGTH;
        list.add(new NamedValue<>(sortType.getName(), sortType));
        return list;
    }

    public void setConnectedDeviceMap(LinkedHashMap<ConnectedDeviceHeader, ArrayList<ValroVoListModel>> connectedDeviceMap) {
        // Replaces the grouped map that buildDeviceListForHeader and getConnectedDeviceMap read.
        this.connectedDeviceMap = connectedDeviceMap;
    }

    public PhoneProductInfoWrapper buildPhoneProductInfo() {
        // PRE_PAID uses the prepaid builder. Every other profile, including a missing one (which
        // getProfileType2 turns into POST_PAID), uses the postpaid builder.
        if (getProfileType2() == ProfileType.PRE_PAID) {
            return buildPrePaidPhoneInfo();
        } else {
            return buildPostPaidPhoneInfo();
        }
    }

    /**
     * Always starts with a header. A phone that is not owned but can order connected voice returns
     * just one ITEM_INDIVIDUAL row. Otherwise there is one product row marked as CVOIP, plus an
     * ITEM_ONE connected voice row when CVOIP is owned. The wrapper always reports the phone as
     * owned.
     */
    private PhoneProductInfoWrapper buildPrePaidPhoneInfo() {
        PhoneProductInfoWrapper phoneProductInfoWrapper = new PhoneProductInfoWrapper();
        List<PhoneProductInfo> phoneProductInfo = new ArrayList<>();
        PhoneProductInfo prePaidHeader = new PhoneProductInfo();
        prePaidHeader.mViewType = ListItemType.HEADER;
        phoneProductInfo.add(prePaidHeader);
        boolean prehsiUpgradeAvailable = isSpeedUpgradeAvailable2();
        boolean preisC2eOwned = isC2eAccount();
        String preplanButtonText = getPlanButtonText();
        // Code 2 is the phone case in isConditionalCancelEligible.
        boolean preisConditionalCancelServiceEligible = isConditionalCancelEligible(2);
        PhoneProduct prePhoneProduct = getPhoneProduct2();
        // Counts as CVOIP-owned only when the product has connected voice and the account is C2e.
        boolean isCvoipOwned = prePhoneProduct.isHasConnectedVoice() && preisC2eOwned;

        phoneProductInfoWrapper.profileType = ProfileType.PRE_PAID;
        phoneProductInfoWrapper.isPhoneOwned = true;
        phoneProductInfoWrapper.hasConnectedVoice = isCvoipOwned;
        // The wrapper's ordering flag also requires C2e, but the early return below checks only
        // the product's own flag.
        phoneProductInfoWrapper.connectedVoiceOrderingEligibility =
                prePhoneProduct.isConnectedVoiceOrderingEligibility() && preisC2eOwned;
        PhoneProductInfo connectedPhoneProductInfo = new PhoneProductInfo();
        PhoneProductInfo connectedVoice;
        if (!prePhoneProduct.isOwned() && prePhoneProduct.isConnectedVoiceOrderingEligibility()) {
            connectedPhoneProductInfo.mViewType = ListItemType.ITEM_INDIVIDUAL;
            phoneProductInfo.add(connectedPhoneProductInfo);
            phoneProductInfoWrapper.productInfoList = phoneProductInfo;
            return phoneProductInfoWrapper;
        }
        String title;
        String number;
        if (isCvoipOwned) {
            // A CVOIP-owned account shows the offer name, or "Connected Voice" when that is empty,
            // with the connected voice number. Otherwise it shows the phone package or a default
            // title, with the contact number.
            title = prePhoneProduct.getConnectedVoiceOfferName().isEmpty() ? "Connected Voice" : prePhoneProduct.getConnectedVoiceOfferName();
            number = prePhoneProduct.getConnectedVoicePhoneNumber();
        } else {
            title = prePhoneProduct.getPhonePackage().isEmpty() ? "GalnoDex Digital Phone" : prePhoneProduct.getPhonePackage();
            number = getContactNumber();
        }
        // A null or empty number becomes an empty string; otherwise it is formatted with
        // AppUtils.formatPhoneNumber.
        number = number != null && !number.isEmpty() ? AppUtils.formatPhoneNumber(number) : "";
        connectedPhoneProductInfo.title = title;
        connectedPhoneProductInfo.titleContentDescription = "cvoipProduct";
        connectedPhoneProductInfo.phoneNumber = number;
        connectedPhoneProductInfo.positiveButtonText = preplanButtonText;
        connectedPhoneProductInfo.isConditionalCancelServiceEligible = preisConditionalCancelServiceEligible;
        connectedPhoneProductInfo.isHsiUpgradeAvailable = prehsiUpgradeAvailable;
        connectedPhoneProductInfo.isCvoipOwned = true;
        connectedPhoneProductInfo.isC2eAccount = preisC2eOwned;
        phoneProductInfo.add(connectedPhoneProductInfo);
        if (isCvoipOwned) {
            connectedVoice = new PhoneProductInfo();
            connectedVoice.mViewType = ListItemType.ITEM_ONE;
            phoneProductInfo.add(connectedVoice);
        }

        phoneProductInfoWrapper.productInfoList = phoneProductInfo;
        return phoneProductInfoWrapper;
    }

    /**
     * The case is chosen by the owned and CVOIP-indicator flags. Owned with the indicator gives
     * case 3 and two rows. The indicator without ownership gives case 1 and one CVOIP row.
     * Ownership without the indicator gives case 2 and one row. When neither flag is set only the
     * header is added, and caseIdentifier and isPhoneOwned keep their defaults.
     */
    private PhoneProductInfoWrapper buildPostPaidPhoneInfo() {
        PhoneProductInfoWrapper phoneProductInfoWrapper = new PhoneProductInfoWrapper();
        List<PhoneProductInfo> phoneProductInfo = new ArrayList<>();
        PhoneProductInfo postPaidHeader = new PhoneProductInfo();
        postPaidHeader.mViewType = ListItemType.HEADER;
        phoneProductInfo.add(postPaidHeader);
        boolean posthsiUpgradeAvailable = isSpeedUpgradeAvailable2();
        boolean postisC2eOwned = isC2eAccount();
        String postplanButtonText = getPlanButtonText();
        boolean postisConditionalCancelServiceEligible = isConditionalCancelEligible(2);
        PhoneProduct postPhoneProduct = getPhoneProduct2();
        phoneProductInfoWrapper.profileType = ProfileType.POST_PAID;
        String connectedContactString = getPhoneProductTitle(postPhoneProduct);
        String phoneNumber = getFormattedContactNumber();
        PhoneProductInfo connectedPhoneProductInfo = new PhoneProductInfo();
        connectedPhoneProductInfo.title = connectedContactString;
        connectedPhoneProductInfo.phoneNumber = phoneNumber;
        connectedPhoneProductInfo.positiveButtonText = postplanButtonText;
        connectedPhoneProductInfo.isConditionalCancelServiceEligible = postisConditionalCancelServiceEligible;
        connectedPhoneProductInfo.isHsiUpgradeAvailable = posthsiUpgradeAvailable;
        connectedPhoneProductInfo.isC2eAccount = postisC2eOwned;
        if (postPhoneProduct.isOwned() && postPhoneProduct.isCvoipOwnedIndicator()) {
            phoneProductInfoWrapper.isPhoneOwned = true;
            phoneProductInfoWrapper.caseIdentifier = 3;
            connectedPhoneProductInfo.titleContentDescription = "postpaidPhoneProduct";
            connectedPhoneProductInfo.isCvoipOwned = false;
            phoneProductInfo.add(connectedPhoneProductInfo);
            PhoneProductInfo conditionalCancelServicePhoneProductInfo = new PhoneProductInfo();
            // The second row always has the fixed digital-phone title and an empty number,
            // whatever the product data says.
            connectedContactString = "GalnoDex Digital Phone";
            phoneNumber = "";
            conditionalCancelServicePhoneProductInfo.title = connectedContactString;
            conditionalCancelServicePhoneProductInfo.titleContentDescription = "cvoipProduct";
            conditionalCancelServicePhoneProductInfo.phoneNumber = phoneNumber;
            conditionalCancelServicePhoneProductInfo.positiveButtonText = postplanButtonText;
            conditionalCancelServicePhoneProductInfo.isCvoipOwned = true;
            conditionalCancelServicePhoneProductInfo.isConditionalCancelServiceEligible = postisConditionalCancelServiceEligible;
            conditionalCancelServicePhoneProductInfo.isHsiUpgradeAvailable = posthsiUpgradeAvailable;
            conditionalCancelServicePhoneProductInfo.isC2eAccount = postisC2eOwned;
            phoneProductInfo.add(conditionalCancelServicePhoneProductInfo);
        } else if (!postPhoneProduct.isOwned() && postPhoneProduct.isCvoipOwnedIndicator()) {

            phoneProductInfoWrapper.isPhoneOwned = false;
            phoneProductInfoWrapper.caseIdentifier = 1;
            connectedPhoneProductInfo.titleContentDescription = "cvoipProduct";
            connectedPhoneProductInfo.isCvoipOwned = true;
            phoneProductInfo.add(connectedPhoneProductInfo);
        } else if (postPhoneProduct.isOwned() && !postPhoneProduct.isCvoipOwnedIndicator()) {

            phoneProductInfoWrapper.isPhoneOwned = true;
            phoneProductInfoWrapper.caseIdentifier = 2;
            connectedPhoneProductInfo.titleContentDescription = "postpaidPhoneProduct";
            connectedPhoneProductInfo.isCvoipOwned = false;
            phoneProductInfo.add(connectedPhoneProductInfo);
        }

        phoneProductInfoWrapper.productInfoList = phoneProductInfo;
        return phoneProductInfoWrapper;
    }

    /**
     * A null product or a non-empty package decides the title directly: the default title for
     * null, the package otherwise. With an empty package, an owned phone gets "GalnoDex Phone
     * Service" and an unowned phone with the CVOIP indicator gets "GalnoDex Digital Phone". An
     * empty package with neither flag returns the package value itself.
     */
    public String getPhoneProductTitle(PhoneProduct phoneProduct) {
        String title = "GalnoDex Digital Phone";
        if (phoneProduct != null) {
            if (TextUtils.isEmpty(phoneProduct.getPhonePackage()) && phoneProduct.isOwned() && phoneProduct.isCvoipOwnedIndicator()) {
                if (phoneProduct.isOwned()) {
                    title = "GalnoDex Phone Service";
                } else if (phoneProduct.isCvoipOwnedIndicator()) {
                    title = "GalnoDex Digital Phone";
                }
            } else if (TextUtils.isEmpty(phoneProduct.getPhonePackage()) && !phoneProduct.isOwned() && phoneProduct.isCvoipOwnedIndicator()) {
                title = "GalnoDex Digital Phone";
            } else if (TextUtils.isEmpty(phoneProduct.getPhonePackage()) && phoneProduct.isOwned() && !phoneProduct.isCvoipOwnedIndicator()) {
                title = "GalnoDex Phone Service";
            } else {
                title = phoneProduct.getPhonePackage();
            }
        }
        return title;
    }

    public EnvVars getEnvVars() {
        return myServicesRepository.getEnvVars2();
    }

    public String getPhoneNumber() {
        // The value comes from the repository's getZipCode.
        return myServicesRepository.getZipCode();
    }

    /**
     * Scans every phone product, and the last non-empty contact number wins. For example, products
     * with "A", "" and "B" give "B". When none has one, the WTN is used. Cached products must be
     * non-null, while a null phone list is treated as empty.
     */
    public String getContactNumber() {
        String contactNumber = "";
        List<PhoneProduct> list = getProducts().getPhoneProducts();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (PhoneProduct phoneProduct : list) {

            if (!TextUtils.isEmpty(phoneProduct.getContactNumber())) {
                contactNumber = phoneProduct.getContactNumber();
            }
        }
        if (contactNumber.isEmpty()) {
            contactNumber = getWtnNumber();
        }
        return contactNumber;
    }
}
