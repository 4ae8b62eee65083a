package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken

/**
 * What the reset-by-token screens show: the token check's outcome, then the new password's.
 */
sealed class ChangePasswordUiState {
    object Loading : ChangePasswordUiState()
    object ResetSuccess : ChangePasswordUiState()
    /**
     * The message may be null, so the screen needs its own fallback text.
     */
    class ResetError(val message: String?) : ChangePasswordUiState()
    object TokenValid : ChangePasswordUiState()
    object TokenInvalid : ChangePasswordUiState()
    object TokenError : ChangePasswordUiState()
}
