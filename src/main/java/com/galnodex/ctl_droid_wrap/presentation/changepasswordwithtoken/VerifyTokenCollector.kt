/*
 * Maps each token-check result onto the view model. A successful true becomes TokenValid and a
 * successful false becomes TokenInvalid. An error becomes TokenError without its message, and any
 * other emission leaves the state unchanged.
 */
package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken

import kotlinx.coroutines.flow.FlowCollector
import app.util.Resource

internal class VerifyTokenCollector(
    private val viewModel: ChangePasswordViewModel
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        if (value is Resource.Success) {
            if (value.data) {
                viewModel.updateState(ChangePasswordUiState.TokenValid)
            } else {
                viewModel.updateState(ChangePasswordUiState.TokenInvalid)
            }
        } else if (value is Resource.Error) {
            viewModel.updateState(ChangePasswordUiState.TokenError)
        }
    }
}
