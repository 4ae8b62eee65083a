/*
 * Backs a screen that edits either a first or a last name, chosen by the dialogType of a
 * SettingsBundle that must be set through setBundle before init. Otherwise input starts empty and
 * the type falls back to INVALID_TYPE. Screen data lives in the uiState StateFlow, rebuilt by
 * updateState. One-shot results go out through a channel read as eventFlow. currentInput is shared
 * between validation, the save click and the repository update, so the value saved is the last one
 * passed through updateState.
 */
package com.galnodex.ctl_droid_wrap.presentation.firstandlastname

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galnodex.ctl_droid_wrap.model.DialogType
import com.galnodex.ctl_droid_wrap.model.SettingsBundle
import x6.AppDispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import validation.InputChecker

class FirstAndLastNameViewModel(
    private var dispatchers: AppDispatchers,
    private val accountRepository: AccountRepository
): BaseViewModel<Any>() {

    private val _uiState = MutableStateFlow(UiState.FirstAndLastNameState(UiAction.Loading))
    val uiState: StateFlow<UiState.FirstAndLastNameState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes it.
     * receiveAsFlow gives each event to one collector only.
     */
    private val _eventChannel = Channel<UiEvent>()
    val eventFlow: Flow<UiEvent> = _eventChannel.receiveAsFlow()

    /**
     * Holds the value later sent by updateFirstNameOrLastName. Typing changes it only once
     * validateInput or init writes it through updateState.
     */
    private var currentInput = ""
    private var settingsBundle: SettingsBundle? = null

    fun getBundle(): SettingsBundle? {
        return settingsBundle
    }

    fun setBundle(bundle: SettingsBundle) {
        settingsBundle = bundle
    }

    /**
     * Only Loading, ShowDialog and ShowError change state; any other action returns it unchanged.
     * ShowDialog puts the bundle's dialogType in the event, not the one carried by the passed
     * action. errorCode is only stored for ShowError.
     */
    private fun updateState(action: UiAction, newInput: String = "", errorCode: Int = -1) {
        _uiState.update { state ->
            when(action) {
                UiAction.Loading -> {
                    currentInput = settingsBundle?.currentData ?: ""
                    state.copy(
                        event = action,
                        input = currentInput,
                        dismiss = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE,
                    )
                }
                is UiAction.ShowDialog -> {
                    currentInput = newInput
                    state.copy(
                        event = UiAction.ShowDialog(settingsBundle?.dialogType),
                        input = newInput,
                        dismiss = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE,
                    )
                }
                is UiAction.ShowError -> {
                    currentInput = newInput
                    state.copy(
                        event = action,
                        input = newInput,
                        error = errorCode,
                        dismiss = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE,
                    )
                }
                else -> state
            }
        }
    }

    /**
     * Examples: FIRST_NAME with "" gives 0, LAST_NAME with "" gives 1. Bad characters give 2 for
     * FIRST_NAME and 3 for any other type, INVALID_TYPE included. Otherwise the result is 4 or 5.
     * Empty input under INVALID_TYPE skips the empty checks and reaches the character check.
     */
    fun validateInput(inputValue: String) {
        val dialogType = settingsBundle?.dialogType
        viewModelScope.launch(dispatchers.io()) {
            if ((dialogType == DialogType.FIRST_NAME) && (inputValue.isEmpty())) {
                updateState(UiAction.ShowError, inputValue, 0)
                return@launch
            }
            if ((dialogType == DialogType.LAST_NAME) && (inputValue.isEmpty())) {
                updateState(UiAction.ShowError, inputValue, 1)
                return@launch
            }
            if (InputChecker.hasInvalidCharacters(inputValue)) {
                updateState(UiAction.ShowError, inputValue, (if (dialogType == DialogType.FIRST_NAME) 2 else 3))
                return@launch
            }
            // Distinguishes an unchanged value from a new one
            updateState(UiAction.ShowError, inputValue, (if (inputValue == settingsBundle?.currentData) {
                4
            } else {
                5
            }))
        }
    }

    fun init() {
        viewModelScope.launch(dispatchers.io()) {
            updateState(UiAction.Loading)
        }
    }

    fun isLoggedIn(): Boolean {
        return accountRepository.isLoggedIn()
    }

    fun onSaveChangesClick() {
        viewModelScope.launch(dispatchers.io()) {
            updateState(UiAction.ShowDialog(settingsBundle?.dialogType),currentInput)
        }
    }

    /**
     * All three values are read before launching. Without a bundle they become "", 0 and
     * INVALID_TYPE, and INVALID_TYPE makes isForFirstName false, so the last name is updated.
     */
    fun updateFirstNameOrLastName() {
        val requestKey = settingsBundle?.let {
            it.requestKey
        } ?: ""

        val identifier = settingsBundle?.let {
            it.identifier
        } ?: 0

        val dialogType = settingsBundle?.let {
            it.dialogType
        } ?: DialogType.INVALID_TYPE
        val isForFirstName = (dialogType == DialogType.FIRST_NAME)

        viewModelScope.launch(launchContext()) {
            _eventChannel.send(element = UiEvent.Progress(true))
            // Each status the repository emits yields one Success or Failure event, after the
            // single Progress(true) sent above.
            accountRepository.updateUserName(isForFirstName = isForFirstName, newValue = currentInput).collect { status ->
                if (status.status) {
                    _eventChannel.send(element = UiEvent.Success(
                        requestKey = requestKey,
                        identifier = identifier,
                        dialogType = dialogType,
                    ))
                } else {
                    _eventChannel.send(element = UiEvent.Failure(
                        errorMessage = status.message,
                    ))
                }
            }
        }
    }
}
