/*
 * Backs a screen that edits a stored Wi-Fi network's name, password and security type, exposing
 * the screen view as state and one-off save results as events. initialize loads the repository's
 * network data for the bundle's SSID and frequency band and sets storedNetworkData, so it must
 * finish before validateInput or any Update runs. validateInput compares the input with the
 * repository's copy, picks an error code and writes both through updateNetworkState. saveChanges
 * only reports whether saving is allowed.
 */
package com.galnodex.ctl_droid_wrap.presentation.editnetwork

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.galnodex.ctl_droid_wrap.model.NetworkDetailsBundle
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData
import dispatchers.AppDispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repository.AppCompositeRepository
import validation.CharacterValidator

class EditNetworkViewModelKt(
    private val dispatchers: AppDispatchers,
    private val appCompositeRepository: AppCompositeRepository
) : BaseViewModel<Any>() {
    /**
     * The state starts as Initialize, which is the only action that lets initialize() load data.
     */
    private val stateFlow = MutableStateFlow(EditNetworkState(action = EditNetworkAction.Initialize))
    val state: StateFlow<EditNetworkState> = stateFlow.asStateFlow()
    /**
     * A default Channel is a rendezvous channel: send suspends until a collector of events
     * receives the value, and each event goes to only one collector.
     */
    private val eventChannel = Channel<EditNetworkEvent>()
    val events: Flow<EditNetworkEvent> = eventChannel.receiveAsFlow()
    lateinit var storedNetworkData: NetworkData
    var networkDetails: NetworkDetailsBundle = NetworkDetailsBundle()

    private fun canSave(): Boolean {
        // Saving is allowed only when the repository reports both onboarding and advanced mode.
        return appCompositeRepository.isOnboarding() && appCompositeRepository.isAdvanced()
    }

    /**
     * When the repository has no entry for this SSID and band, an empty default NetworkData is
     * used instead of null.
     */
    private fun networkData(): NetworkData {
        return appCompositeRepository.getNetworkData(
            ssid = networkDetails.ssidName,
            fb = networkDetails.frequencyBand
        ) ?: NetworkData()
    }

    private fun encryptionModes(): List<String> {
        val deviceInfo = appCompositeRepository.getWifiInfo()
        // Without device Wi-Fi info, the only offered mode is the network's current security type.
        return deviceInfo?.encryptionModes ?: listOf(networkData().securityType)
    }

    private fun updateNetworkState(
        action: EditNetworkAction,
        wifiName: String = "",
        password: String = "",
        securityType: String = "",
        errorCode: Int = -1
    ) {
        // The copy is edited and then published with compareAndSet, and the loop retries if
        // another writer changed the state in between. storedNetworkData is reassigned or mutated
        // on every pass, so a retry repeats those side effects.
        do {
            val currentState = stateFlow.value
            val updatedState = currentState.copy()
            when (action) {
                is EditNetworkAction.Initialize -> {
                    updatedState.action = EditNetworkAction.Initialize
                    storedNetworkData = networkData()
                    updatedState.apply {
                        this.wifiName = storedNetworkData.wifiName
                        this.password = storedNetworkData.password
                        this.securityType = storedNetworkData.securityType
                        this.encryptionModes = encryptionModes()
                        this.frequency = storedNetworkData.frequency
                        this.canSave = canSave()
                        this.isFlowSelected = networkDetails.flow == FlowType.TARGET.value
                    }
                }

                is EditNetworkAction.Update -> {
                    updatedState.action = EditNetworkAction.Update
                    storedNetworkData.apply {
                        // The SSID and frequency always come from the repository, never from the
                        // input.
                        ssid = networkData().ssid
                        this.wifiName = wifiName
                        this.password = password
                        this.securityType= securityType
                        this.frequency= networkData().frequency
                        // Example: the name "Home" matches the repository but the password
                        // differs, so this is true. It is false only when both the name and the
                        // password match.
                        ssidOrdPasswordChanged = wifiName != networkData().wifiName || password != networkData().password
                    }
                    updatedState.apply {
                        this.wifiName = storedNetworkData.wifiName
                        this.password = storedNetworkData.password
                        this.securityType = storedNetworkData.securityType
                        this.encryptionModes = encryptionModes()
                        this.frequency = storedNetworkData.frequency
                        // Only Update writes errorCode. Initialize keeps whatever code the state
                        // already holds.
                        this.errorCode = errorCode
                        this.canSave = canSave()
                        this.isFlowSelected = networkDetails.flow == FlowType.TARGET.value
                    }
                }
            }
        } while (stateFlow.compareAndSet(expect = currentState, update = updatedState).not())
    }

    fun initialize() {
        viewModelScope.launch(dispatchers.io()) {
            // Once validateInput has switched the action to Update, later calls do nothing, so
            // data is loaded only while the state is still Initialize.
            when (val action = stateFlow.value.action) {
                is EditNetworkAction.Initialize -> updateNetworkState(action)
                else -> Unit
            }
        }
    }

    fun saveChanges() {
        viewModelScope.launch(dispatchers.io()) {
            // Only the canSave verdict is sent; the receiver of events decides what to do with it.
            eventChannel.send(EditNetworkEvent.SaveChanges(canSave()))
        }
    }

    /**
     * The defaults read storedNetworkData when the call is made, so calling this before initialize
     * has set it throws because the property is lateinit.
     */
    fun validateInput(
        inputWifiName: String = storedNetworkData.wifiName,
        inputPassword: String = storedNetworkData.password,
        inputSecurityType: String = storedNetworkData.securityType
    ) {
        viewModelScope.launch(dispatchers.io()) {
            val networkData = networkData()
            // 4: nothing changed, 0: invalid Wi-Fi name, 1: invalid password, 5: input valid
            val errorCode = when {
                // Order matters. Unchanged input gives 4 even if it would fail a later check, and
                // a bad name gives 0 even when the password is also bad. For example, a
                // 7-character password with a valid name gives 1.
                inputWifiName == networkData.wifiName &&
                        inputPassword == networkData.password &&
                        inputSecurityType == networkData.securityType -> 4

                inputWifiName.isEmpty() || inputWifiName.length > 32 || CharacterValidator.containsInvalid(
                    inputWifiName
                ) -> 0

                inputPassword.isEmpty() || inputPassword.length < 8 || inputPassword.length > 63 || CharacterValidator.containsInvalid(
                    inputPassword
                ) -> 1

                else -> 5
            }
            // Every outcome, including 4, is written as an Update, which fixes the action so that
            // initialize no longer reloads.
            updateNetworkState(
                action = EditNetworkAction.Update,
                wifiName = inputWifiName,
                password = inputPassword,
                securityType = inputSecurityType,
                errorCode = errorCode
            )
        }
    }
}
