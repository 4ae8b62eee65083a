/*
 * Loads one network's data from the repository, builds a QR code from its name, password and
 * security type, and publishes both through a state flow along with edit and print flags. init
 * loads from the bundle, so the bundle must be set first, and it loads only while no data and no
 * bitmap are held. refreshUi reloads for a new SSID and band without that check. Both publish
 * Loaded when done. Click handlers send one-shot events over a channel for the screen to act on.
 */
package com.galnodex.ctl_droid_wrap.presentation.networkDetails

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galnodex.ctl_droid_wrap.model.NetworkDetailsBundle
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData
import com.galnodex.ctl_droid_wrap.presentation.networkDetails.NetworkDetailsState.UiState
import dispatcher.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AppCompositeRepository
import utils.DateUtils
import utils.QrCodeGenerator

class NetworkDetailsViewModelKt(
    private val dispatchers: DispatcherProvider,
    private val appCompositeRepository: AppCompositeRepository,
    private val qrCodeGenerator: QrCodeGenerator
): BaseViewModel<Any>() {

    /**
     * Collectors see Loading until the first load publishes Loaded.
     */
    private val uiState = MutableStateFlow(UiState(status = ViewStatus.Loading))
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<NetworkDetailsEvent>()
    val events: Flow<NetworkDetailsEvent> = eventChannel.receiveAsFlow()

    var bundle: NetworkDetailsBundle = NetworkDetailsBundle()
    val flowName: String get() = bundle.flow

    private var networkData: NetworkData? = null
    private var qrCodeBitmap: Bitmap? = null

    /**
     * A missing entry becomes a default NetworkData instead of null, so the non-null assertions in
     * loadNetworkDetails cannot fail on a missing entry.
     */
    private fun fetchNetworkData(ssid: String, frequencyBand: String): NetworkData {
        return appCompositeRepository.getNetworkData(ssid, frequencyBand) ?: NetworkData()
    }

    private fun loadNetworkDetails(ssid: String, frequencyBand: String) {
        networkData = fetchNetworkData(ssid, frequencyBand)
        qrCodeBitmap = qrCodeGenerator.generate(
            ssid = networkData!!.wifiName,
            password = networkData!!.password,
            securityType = networkData!!.securityType
        )
    }

    private fun updateUiState(status: ViewStatus) {
        // The state is copied and then changed in place; any status other than Loading or Loaded
        // publishes the copy unchanged.
        uiState.update {
            it.copy().apply {
                if (status == ViewStatus.Loading || status == ViewStatus.Loaded) {
                    this.status = status
                    this.networkData = this@NetworkDetailsViewModelKt.networkData
                    this.qrCodeBitmap = this@NetworkDetailsViewModelKt.qrCodeBitmap
                    // Editable when the user has either edit or manage access.
                    this.isEditable = isNetworkEditable()
                    this.isPrintable = this@NetworkDetailsViewModelKt.isPrintable()
                }
            }
        }
    }

    private fun isNetworkEditable(): Boolean {
        return appCompositeRepository.hasNetworkEditAccess() || appCompositeRepository.hasNetworkManageAccess()
    }

    private fun formatDate(): String {
        return DateUtils.format(DateUtils.DateFormat.MMMM_DD_YYYY)
    }

    /**
     * Reloads the network details for the given SSID and frequency band and refreshes the UI state.
     */
    fun refreshUi(updatedSsidName: String, updatedFrequencyBand: String) {
        viewModelScope.launch {
            loadNetworkDetails(
                ssid = updatedSsidName,
                frequencyBand = updatedFrequencyBand
            )
            updateUiState(ViewStatus.Loaded)
        }
    }

    fun init() {
        viewModelScope.launch {
            // Guards against reloading when init is called again after data is already held.
            if (networkData == null && qrCodeBitmap == null) {
                loadNetworkDetails(
                    ssid = bundle.ssidName,
                    frequencyBand = bundle.frequencyBand
                )
                // Published as Loaded once the data and QR code are set.
                updateUiState(ViewStatus.Loaded)
            }
        }
    }

    /**
     * Printing needs the feature to be enabled and supported.
     */
    fun isPrintable(): Boolean = appCompositeRepository.isPrintFeatureEnabled() && appCompositeRepository.isPrintSupported()

    fun onViewDevicesClick() {
        viewModelScope.launch {
            // Passes the flow name and request key straight from the bundle.
            eventChannel.send(NetworkDetailsEvent.ViewDevices(1, flowName, bundle.requestKey))
        }
    }

    fun onEditNetworkClick() {
        viewModelScope.launch {
            eventChannel.send(
                NetworkDetailsEvent.EditNetwork(
                    0,
                    flowName = flowName,
                    ssidName = networkData?.wifiName ?: "",
                    frequencyBand = networkData?.frequency ?: "",
                )
            )
        }
    }

    fun onPrintClick() {
        viewModelScope.launch {
            // The bitmap is null if clicked before loading finishes, and the date is formatted at
            // click time.
            eventChannel.send(
                NetworkDetailsEvent.Print(
                    2,
                    qrCodeBitmap = qrCodeBitmap,
                    updatedOnDate = formatDate()
                )
            )
        }
    }
}
