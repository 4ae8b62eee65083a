/*
 * Coordinates loading of account, product and modem Wi-Fi data for the main screen, turning
 * repository flows into one-shot events on two LiveData streams: main state (loading, ready,
 * broadband facts) and billing state (one result per API). Progress of each request is kept per
 * ApiIdentifier in the delegated MainUiStateManager: INTERMEDIATE blocks a second launch and
 * SUCCESS marks completion. fetchCommonData is the main entry; its MY_PRODUCTS result triggers
 * refreshDashboard, which decides whether modem details must be loaded. Launched jobs are kept in
 * fields so cancelJobs can reset all statuses and cancel them together.
 */
package com.galnodex.ctl_droid_wrap.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiIdentifier
import app.base.BaseViewModel
import com.galnodex.ctl_droid_wrap.model.uiModel.CurrentInternetPlan
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfoWrapper
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper
import com.galnodex.ctl_droid_wrap.presentation.home.MainUiStateManager
import core.BillingState
import core.CommonDataDone
import core.LoadingState
import core.MainState
import core.ProductDataProvider
import core.ProductOrderLoading
import core.Ready
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import livedata.Event
import network.ApiStatus
import repository.AppCompositeRepository
import utils.IntentUtils

/**
 * Delegation exposes every member of both interfaces on the view model itself, so callers can
 * reach state-manager and repository methods directly.
 */
class MainViewModelKt(
    private val mainUiStateManager: MainUiStateManager,
    private val appCompositeRepository: AppCompositeRepository
) : BaseViewModel<MainState>(), MainUiStateManager by mainUiStateManager, AppCompositeRepository by appCompositeRepository {

    /**
     * Built over the same repository; the three getters at the end of the class read through it.
     */
    private val productDataProvider = ProductDataProvider(appCompositeRepository)
    private val mainStateLiveData = MutableLiveData<Event<MainState>>()
    private val billingStateLiveData = MutableLiveData<Event<BillingState>>()
    /**
     * Each job field holds only the most recent launch. productJob is written by two loaders and
     * modemJob by two others, so cancelJobs cancels whichever was launched last.
     */
    private var commonDataJob: Job? = null
    private var commonDataLoaded = false
    private var productJob: Job? = null
    private var modemJob: Job? = null

    val mainState: LiveData<Event<MainState>>
        get() = mainStateLiveData

    val billingState: LiveData<Event<BillingState>>
        get() = billingStateLiveData

    /**
     * postValue is used because the collectors run on getDispatcher(), which need not be the main
     * thread.
     */
    private fun postMainState(event: Event<MainState>) {
        mainStateLiveData.postValue(event)
    }

    private fun postBillingState(event: Event<BillingState>) {
        billingStateLiveData.postValue(event)
    }

    // Common data is requested only once per view model.
    fun loadCommonDataIfNeeded() {
        // The flag is set before fetchCommonData runs, so later calls return here even if that
        // first fetch returned early on the profile or status check.
        if (commonDataLoaded) return
        commonDataLoaded = true
        fetchCommonData()
    }

    fun fetchCommonData() {
        // Only prepaid and postpaid profiles load common data; any other profile type leaves the
        // loading state untouched.
        if (!isPrePaidOrPostPaid()) return
        // An INTERMEDIATE status means a collector is already running, so a second call does
        // nothing until cancelJobs resets the statuses.
        if (mainUiStateManager.getRequestStatus(ApiIdentifier.USER_COMMON_DATA) == ApiStatus.INTERMEDIATE) return
        mainUiStateManager.setApiStatus(ApiIdentifier.USER_COMMON_DATA, ApiStatus.INTERMEDIATE)
        mainUiStateManager.setLoadingState(true)
        postMainState(Event(LoadingState(true)))
        commonDataJob = viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.observeAccountUpdates()
                .catch {
                    mainUiStateManager.setLoadingState(false)
                    throw it
                }
                .collect { result ->
                    when (result.networkApiIdentifier) {
                        // A product result marks the screen Ready and then re-evaluates the
                        // dashboard, which may start modem loading.
                        ApiIdentifier.MY_PRODUCTS -> {
                            mainUiStateManager.setRefreshing(true)
                            postBillingState(Event(UiEvent.ProductsResult(result.status)))
                            postMainState(Event(Ready))
                            refreshDashboard()
                        }
                        ApiIdentifier.DOT_NET_EMAIL_ADDRESS -> {
                            postBillingState(Event(UiEvent.EmailAddress(result.status)))
                        }
                        ApiIdentifier.RECENT_RATE_INCREASE -> {
                            postBillingState(Event(UiEvent.RateIncrease(result.status)))
                        }
                        ApiIdentifier.HSI_OUTAGE -> {
                            postBillingState(Event(UiEvent.MelleMex(result.status)))
                        }
                        ApiIdentifier.SHIPMENT_INFO -> {
                            postBillingState(Event(UiEvent.ShipmentInfo(result.status)))
                        }
                        ApiIdentifier.PRODUCT_ORDER_DETAILS -> {
                            postBillingState(Event(UiEvent.ProductOrderDetails(result.status)))
                        }
                        // Common data completion is the only branch that ends the loading spinner
                        // and flips the status to SUCCESS; identifiers not listed below are
                        // ignored.
                        ApiIdentifier.USER_COMMON_DATA -> {
                            mainUiStateManager.setRefreshing(true)
                            mainUiStateManager.setApiStatus(ApiIdentifier.USER_COMMON_DATA, ApiStatus.SUCCESS)
                            mainUiStateManager.setLoadingState(false)
                            postMainState(Event(LoadingState(false)))
                            postMainState(Event(CommonDataDone))
                            postBillingState(Event(UiEvent.CommonData(result.status)))
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun isPrePaidOrPostPaid(): Boolean {
        val type = appCompositeRepository.getProfileType()
        return type == ProfileType.PRE_PAID || type == ProfileType.POST_PAID
    }

    /**
     * No status guard here: each call launches a new collector, and every emission posts
     * ProductOrderLoading(false) whatever its content.
     */
    fun loadProductOrderDetails() {
        productJob = viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.fetchProductOrderDetails()
                .collect {
                    postMainState(Event(ProductOrderLoading(false)))
                }
        }
    }

    fun loadProductsAndDependentData() {
        val status = mainUiStateManager.getRequestStatus(ApiIdentifier.USER_PRODUCTS_AND_DEPENDENT_DATA)
        // This method reads the USER_PRODUCTS_AND_DEPENDENT_DATA status but never sets it itself.
        if (status == ApiStatus.INTERMEDIATE || status == ApiStatus.SUCCESS) return
        mainUiStateManager.setLoadingState(true)
        postMainState(Event(LoadingState(true)))
        productJob = viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.observeProfile()
                .catch {
                    mainUiStateManager.setLoadingState(false)
                    throw it
                }
                .collect { result ->
                    mainUiStateManager.setLoadingState(false)
                    postMainState(Event(LoadingState(false)))
                    postBillingState(Event(UiEvent.ProductsResult(result.status)))
                }
        }
    }

    /**
     * Shares the MODEM_WIFI_DEVICE_DETAILS status with loadSmartNidModemInfoDetails, so only one
     * of the two modem loaders can be in progress at a time.
     */
    private fun loadModemWifiDeviceDetails() {
        if (mainUiStateManager.getRequestStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS) == ApiStatus.INTERMEDIATE) return
        mainUiStateManager.setLoadingState(true)
        postMainState(Event(LoadingState(true)))
        mainUiStateManager.setApiStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS, ApiStatus.INTERMEDIATE)
        modemJob = viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.observeProductOrders()
                .catch {
                    mainUiStateManager.setLoadingState(false)
                    throw it
                }
                .collect { result ->
                    if (result.networkApiIdentifier == ApiIdentifier.WIFI_INFO) {
                        postBillingState(Event(UiEvent.WifiInfo(result.status)))
                    } else {
                        mainUiStateManager.setApiStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS, ApiStatus.SUCCESS)
                        mainUiStateManager.setLoadingState(false)
                        postMainState(Event(LoadingState(false)))
                        postBillingState(Event(UiEvent.ModemWifi(result.status)))
                    }
                }
        }
    }

    /**
     * Each emission is treated as final: it marks success and posts both WifiInfo and ModemWifi
     * with the same status.
     */
    private fun loadSmartNidModemInfoDetails() {
        if (mainUiStateManager.getRequestStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS) == ApiStatus.INTERMEDIATE) return
        mainUiStateManager.setLoadingState(true)
        postMainState(Event(LoadingState(true)))
        mainUiStateManager.setApiStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS, ApiStatus.INTERMEDIATE)
        modemJob = viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.fetchSmartNidModemInfo()
                .catch {
                    mainUiStateManager.setLoadingState(false)
                    throw it
                }
                .collect { result ->
                    mainUiStateManager.setApiStatus(ApiIdentifier.MODEM_WIFI_DEVICE_DETAILS, ApiStatus.SUCCESS)
                    mainUiStateManager.setLoadingState(false)
                    postMainState(Event(LoadingState(false)))
                    postBillingState(Event(UiEvent.WifiInfo(result.status)))
                    postBillingState(Event(UiEvent.ModemWifi(result.status)))
                }
        }
    }

    fun refreshDashboard() {
        // Nothing is refreshed unless the repository reports a pending request.
        if (!appCompositeRepository.hasPendingRequest()) return
        // Home internet accounts skip the three-way check: successful products post
        // ModemWifi(true, true) directly, otherwise the smart NID modem info is loaded.
        if (appCompositeRepository.isHomeInternetActive()) {
            if (appCompositeRepository.getProductsStatus() == ApiStatus.SUCCESS) {
                postBillingState(Event(UiEvent.ModemWifi(true, true)))
            } else {
                loadSmartNidModemInfoDetails()
            }
            return
        }
        val commonDataSuccess = appCompositeRepository.getCommonDataStatus() == ApiStatus.SUCCESS
        val internetSuccess = appCompositeRepository.getInternetStatus() == ApiStatus.SUCCESS
        // When isSmartNidActive() is false this check counts as passed, so inactive smart NID
        // never forces a reload.
        val smartNidSuccess = !isSmartNidActive() || appCompositeRepository.getSmartNidStatus() == ApiStatus.SUCCESS
        // Number of the three status checks that already succeeded.
        val successCount = IntentUtils.toInt(commonDataSuccess) + IntentUtils.toInt(internetSuccess) + IntentUtils.toInt(smartNidSuccess)
        // Example: common data SUCCESS, internet failed, smart NID inactive gives 2, so
        // ModemWifi(true, true) is posted and modem details are reloaded; 0 only reloads, and 3
        // only posts.
        when {
            successCount == 0 -> loadModemWifiDeviceDetails()
            successCount == 3 -> postBillingState(Event(UiEvent.ModemWifi(true, commonDataSuccess)))
            else -> {
                postBillingState(Event(UiEvent.ModemWifi(true, commonDataSuccess)))
                loadModemWifiDeviceDetails()
            }
        }
    }

    fun hasOnlyOtherRepairTickets(): Boolean {
        val tickets = appCompositeRepository.getRepairTickets()
        // A null primary list gives false; true needs an empty primary list and at least one other
        // repair ticket.
        return tickets != null && tickets.isEmpty() && appCompositeRepository.getOtherRepairTickets().isNotEmpty()
    }

    fun cancelJobs() {
        // Statuses are reset first so the INTERMEDIATE and SUCCESS guards allow fresh launches
        // after cancellation.
        mainUiStateManager.resetApiStatuses()
        val commonJob = commonDataJob
        // Only active jobs are cancelled; finished or never-started jobs are left as they are.
        if (commonJob != null && commonJob.isActive) {
            commonJob.cancel()
        }
        val products = productJob
        if (products != null && products.isActive) {
            products.cancel()
        }
        val modem = modemJob
        if (modem != null && modem.isActive) {
            modem.cancel()
        }
    }

    fun loadBroadbandFacts() {
        val product = appCompositeRepository.getInternetProduct()
        // A non-blank label already on the internet product means the facts are present, so Loaded
        // is posted without any request.
        if (product != null) {
            val label = product.getBroadbandFactsLabel()
            if (!label.isNullOrBlank()) {
                postMainState(Event(BroadbandFacts.Loaded))
                return
            }
        }
        postMainState(Event(BroadbandFacts.Loading))
        // This job is not stored, so cancelJobs does not stop it; it ends only when viewModelScope
        // is cancelled.
        viewModelScope.launch(getDispatcher()) {
            appCompositeRepository.observeTermsChanged()
                .collect { terms ->
                    if (terms) {
                        postMainState(Event(BroadbandFacts.Loaded))
                    } else {
                        postMainState(Event(BroadbandFacts.Failed))
                    }
                }
        }
    }

    /**
     * These getters return synchronously from productDataProvider and post no state.
     */
    fun getPhoneProductInfo(): PhoneProductInfoWrapper = productDataProvider.getPhoneProductInfo()

    fun getWifiNetworks(type: Int): WiFiNetworksUiDataWrapper = productDataProvider.getWifiNetworks(type)

    fun getCurrentInternetPlan(): CurrentInternetPlan = productDataProvider.getCurrentInternetPlan()
}
