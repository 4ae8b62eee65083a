/*
 * Turns each result of the reset-password flow into a screen state on the given view model.
 * Success becomes ResetSuccess and an error becomes ResetError carrying its message. Any other
 * emission leaves the state unchanged.
 */
package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken

import kotlinx.coroutines.flow.FlowCollector
import app.util.Resource

internal class ResetPasswordCollector(
    private val viewModel: ChangePasswordViewModel
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        if (value is Resource.Success) {
            viewModel.updateState(ChangePasswordUiState.ResetSuccess)
        } else if (value is Resource.Error) {
            viewModel.updateState(ChangePasswordUiState.ResetError(value.message))
        }
    }
}
