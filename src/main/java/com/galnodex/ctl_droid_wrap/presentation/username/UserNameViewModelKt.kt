/*
 * Holds the state for editing a user name and sends one-off events to the screen. The caller first
 * passes a SettingsBundle to setBundle; its current data, request key, identifier and dialog type
 * feed every later step, and init then seeds the state from it. validateInput records each input
 * with a numeric index in the state. onSaveChangesClick marks the stored name as saved.
 * updateUserName sends the stored name to the repository, emitting Loading before
 * UserNameCollector reports the outcome.
 */
package com.galnodex.ctl_droid_wrap.presentation.username

import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel

import com.galnodex.ctl_droid_wrap.model.DialogType
import com.galnodex.ctl_droid_wrap.model.SettingsBundle
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameAction.Reset
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameAction.Save
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameAction.Validate
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameContract.UserNameState
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameEvent.Loading

import dispatcher.DispatcherProvider

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import repository.AccountRepository

import validation.isValidName

class UserNameViewModelKt(
  private val dispatchers: DispatcherProvider,
  private val accountRepository: AccountRepository
) : BaseViewModel<Any>() {

  private val state = MutableStateFlow(UserNameState(Reset))
  val uiState = state.asStateFlow()

  /**
   * A rendezvous channel, so each event goes to a single collector of events.
   */
  internal val eventChannel = Channel<UserNameEvent>()
  val events = eventChannel.receiveAsFlow()

  private var settingsBundle: SettingsBundle? = null

  /**
   * Mirrors the name in the state, and is the value that updateUserName sends.
   */
  private var currentName = ""

  fun setBundle(
    bundle: SettingsBundle
  ) {
    settingsBundle = bundle
  }

  fun getBundle() = settingsBundle

  fun updateUserName() {
    // Without a bundle, these fall back to an empty key, id 0 and INVALID_TYPE.
    val key = settingsBundle?.requestKey ?: ""
    val id = settingsBundle?.identifier ?: 0
    val type = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
    viewModelScope.launch(mainDispatcher()) {
      eventChannel.send(Loading(true))
      accountRepository.updateUserName(currentName).collect(
        UserNameCollector(this@UserNameViewModelKt, key, id, type)
      )
    }
  }

  fun validateInput(
    inputValue: String
  ) {
    viewModelScope.launch(dispatchers.io()) {
      // Index codes set here: 2 means unchanged, 0 means cleared when there was data, 1 means
      // valid and 3 means invalid. For example, with current data "Ann", input "Ann" gives 2 and
      // "" gives 0.
      if (inputValue == settingsBundle?.currentData) {
        updateState(Validate, inputValue, 2)
      } else {
        if (inputValue.isEmpty() && settingsBundle?.currentData?.isNotEmpty() == true) {
          // Returns so that the empty input is not also checked by isValidName.
          updateState(Validate, inputValue, 0).also { return@launch }
        }
        if (inputValue.isValidName()) {
          updateState(Validate, inputValue, 1)
        } else {
          updateState(Validate, inputValue, 3)
        }
      }
    }
  }

  fun init() {
    viewModelScope.launch(dispatchers.io()) {
      // Resets only while no validation or save has happened, so a repeated init keeps the typed
      // name.
      if (state.value.action is Reset) updateState(Reset)
    }
  }

  private fun updateState(
    action: UserNameAction,
    name: String = "",
    index: Int = -1
  ) {
    state.update {
      // Changes a fresh copy, leaving the state flow's previous value untouched.
      it.copy().apply {
        when (action) {
          Reset -> {
            this.action = Reset
            this@UserNameViewModelKt.currentName = settingsBundle?.currentData.orEmpty()
            currentName = this@UserNameViewModelKt.currentName
            dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
          }
          Save -> {
            this.action = Save
            this@UserNameViewModelKt.currentName = name
            currentName = name
            dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
          }
          Validate -> {
            this.action = Validate
            this@UserNameViewModelKt.currentName = name
            currentName = name
            this.index = index
            dialogType = settingsBundle?.dialogType ?: DialogType.INVALID_TYPE
          }
        }
      }
    }
  }

  fun onSaveChangesClick() {
    viewModelScope.launch(dispatchers.io()) {
      updateState(Save, currentName)
    }
  }
}
