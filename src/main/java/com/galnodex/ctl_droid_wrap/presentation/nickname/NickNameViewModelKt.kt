/*
 * Runs a nickname editing screen by exposing a UI state flow and a one-shot event channel, with
 * the SettingsBundle supplying the starting nickname, the dialog type, and the request key and
 * identifier returned on save. setSettingsBundle should be called before init, because init copies
 * the bundle's current data into state. validateInput turns each input into an error code, and
 * onSaveChangesClick records a Saving state. updateNickName then uploads currentNickName and turns
 * each repository result into a Save or Error event.
 */
package com.galnodex.ctl_droid_wrap.presentation.nickname

import androidx.lifecycle.viewModelScope
import com.galnodex.ctl_droid_wrap.model.DialogType
import com.galnodex.ctl_droid_wrap.model.SettingsBundle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import q6.NickNameValidator
import u5.AccountRepository
import app.base.BaseViewModel
import x6.AppDispatchers

class NickNameViewModelKt(
    private val dispatchers: AppDispatchers,
    private val accountRepository: AccountRepository
) : BaseViewModel<Any>() {

    private val mutableUiState: MutableStateFlow<NickNameUiState> =
        MutableStateFlow(NickNameUiState(NickNameStatus.Loaded))

    val uiState: StateFlow<NickNameUiState> = mutableUiState.asStateFlow()

    /**
     * Default rendezvous channel: send suspends until the UI collects, and receiveAsFlow hands
     * each event to one collector only.
     */
    private val eventChannel = Channel<NickNameEvent>()
    val events: Flow<NickNameEvent> = eventChannel.receiveAsFlow()

    private var settingsBundle: SettingsBundle? = null

    /**
     * Written only inside updateState and read by the save paths, so it holds the nickname last
     * put into state.
     */
    private var currentNickName: String = ""

    /**
     * Loaded ignores both defaults and uses the bundle's currentData. Saving ignores errorCode, so
     * the copied state keeps the previous code.
     */
    private fun updateState(
        status: NickNameStatus,
        nickName: String = "",
        errorCode: Int = -1
    ) {
        mutableUiState.update {
            // Mutating a copy gives a new object. Mutating `it` in place would make the old and
            // new values the same instance, so StateFlow would not emit.
            it.copy().apply {
                when (status) {
                    is NickNameStatus.Loaded -> {
                        this.status = status
                        val initialNickname = settingsBundle?.currentData ?: ""
                        currentNickName = initialNickname
                        this.nickName = initialNickname
                        dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
                    }

                    is NickNameStatus.Saving -> {
                        this.status = status
                        currentNickName = nickName
                        this.nickName = nickName
                        dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
                    }

                    is NickNameStatus.Validating -> {
                        this.status = status
                        currentNickName = nickName
                        this.nickName = nickName
                        this.errorCode = errorCode
                        dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
                    }
                }
            }
        }
    }

    fun getSettingsBundle(): SettingsBundle? {
        return settingsBundle
    }

    fun setSettingsBundle(settingsBundle: SettingsBundle) {
        this.settingsBundle = settingsBundle
    }

    fun updateNickName() {
        // Values are captured before launch, so the Save event carries what the bundle held at
        // call time. With no bundle they are "", 0 and INVALID_TYPE.
        val requestKey: String = settingsBundle?.requestKey ?: ""
        val identifier: Int = settingsBundle?.identifier ?: 0
        val type = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE

        viewModelScope.launch(launchContext()) {
            // Sent before the repository flow is collected, and each emitted status yields either
            // a Save or an Error event.
            eventChannel.send(NickNameEvent.Loading(true))
            //update Name
            accountRepository.updateUserName(currentNickName).collect { status ->
                if (status.status) {
                    eventChannel.send(NickNameEvent.Save(requestKey, identifier, type))
                } else {
                    eventChannel.send(NickNameEvent.Error(status.message))
                }
            }
        }
    }

    fun validateInput(inputValue: String) {
        viewModelScope.launch(dispatchers.io()) {
            // error codes: 0 emptied, 1 valid change, 2 unchanged, 3 invalid
            if (inputValue == settingsBundle?.currentData) {
                // Branch order matters. If currentData is "Sam", input "Sam" gives 2 and "" gives
                // 0. If currentData is "", an empty input still gives 2 from this branch. If
                // currentData is null, an empty input falls through to the validator.
                updateState(NickNameStatus.Validating, inputValue, 2)
            } else if (inputValue.isEmpty() && settingsBundle?.currentData?.isNotEmpty() == true) {
                updateState(NickNameStatus.Validating, inputValue, 0)
            } else if (NickNameValidator.isValid(inputValue)) {
                updateState(
                    NickNameStatus.Validating,
                    inputValue,
                    1
                )
            } else {
                updateState(NickNameStatus.Validating, inputValue, 3)
            }
        }
    }

    fun init() {
        viewModelScope.launch(dispatchers.io()) {
            // Re-reads the bundle only while still Loaded, so a later init does not overwrite an
            // edit already in Validating or Saving.
            if(mutableUiState.value.status is NickNameStatus.Loaded){
                updateState(NickNameStatus.Loaded)
            }
        }
    }

    fun onSaveChangesClick() {
        viewModelScope.launch(dispatchers.io()) {
            // Reuses the nickname set by the last validateInput, which is the same value
            // updateNickName will send.
            updateState(NickNameStatus.Saving, currentNickName)
        }
    }
}
