/*
 * Turns each status from the repository's user-name update into a one-off event on the view
 * model's channel: success carries the request key, identifier and dialog type given at
 * construction, failure carries only the message.
 */
package com.galnodex.ctl_droid_wrap.presentation.username

import com.galnodex.ctl_droid_wrap.model.DialogType
import com.galnodex.ctl_droid_wrap.model.NetworkApiStatus
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameEvent.Error
import com.galnodex.ctl_droid_wrap.presentation.username.UserNameEvent.Success

import kotlinx.coroutines.flow.FlowCollector

internal class UserNameCollector(
  private val viewModel: UserNameViewModelKt,
  private val requestKey: String,
  private val identifier: Int,
  private val dialogType: DialogType
) : FlowCollector<NetworkApiStatus<Boolean>> {

  override suspend fun emit(value: NetworkApiStatus<Boolean>) {
    if (value.status) {
      // The channel has no buffer, so send suspends until the screen takes the event.
      viewModel.eventChannel.send(
        Success(requestKey, identifier, dialogType)
      )
    } else {
      viewModel.eventChannel.send(
        Error(value.message)
      )
    }
  }
}
