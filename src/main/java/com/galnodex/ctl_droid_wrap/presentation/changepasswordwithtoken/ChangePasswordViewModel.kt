/*
 * Drives a token-based password reset screen: verifyChangePasswordToken and resetPassword send the
 * stored token to the repository and hand each emitted result to a collector, which sets a
 * ChangePasswordUiState through updateState. validatePassword, isPasswordPatternValid and
 * mapErrorCode are local checks that touch no state.
 */
package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.launch
import repository.AppUtilityRepository

class ChangePasswordViewModel(
    private val appUtilityRepository: AppUtilityRepository
) : BaseViewModel<ChangePasswordUiState>() {

    // 8 to 32 allowed characters, no character three times in a row,
    // letters together with a digit or both lower and upper case
    private val passwordRegex = Regex(
        pattern = '^'.toString() +
                "(?!.*(.)\\1\\1)" +
                "(?=.{8,32}$)" +
                "((?=.*[a-zA-Z])(?=.*\\d)|(?=.*[a-z])(?=.*[A-Z]))" +
                "[a-zA-Z\\d@!#\$%^&*()\\-+~]*" +
                '$'
    )

    /**
     * Set this before calling verifyChangePasswordToken or resetPassword. A null token is sent to
     * the repository as an empty string.
     */
    var token: String? = null
    var canReset: Boolean = false
    var isVerified: Boolean = false
    var isNewPasswordVisible: Boolean = false
    var isReEnterPasswordVisible: Boolean = false

    fun resetPassword(password: String?) {
        // Loading is posted before the coroutine starts, so the screen shows it before the
        // repository replies.
        updateState(ChangePasswordUiState.Loading)
        viewModelScope.launch(dispatcher()) {
            appUtilityRepository.resetPassword(token ?: "", password ?: "")
                .collect(ResetPasswordCollector(this@ChangePasswordViewModel))
        }
    }

    fun verifyChangePasswordToken() {
        viewModelScope.launch(dispatcher()) {
            appUtilityRepository.verifyToken(token ?: "")
                .collect(VerifyTokenCollector(this@ChangePasswordViewModel))
        }
    }

    // Maps the server's error message to the screen's error code
    fun mapErrorCode(errorMessage: String?): Int {
        // Checks run from top to bottom, ignoring case, and the first substring that matches wins.
        // A null or unmatched message gives 7.
        return when {
            errorMessage?.contains("password cannot be same as username", ignoreCase = true) == true ->
                3

            errorMessage?.contains("token is expired or already used", ignoreCase = true) == true ->
                1

            errorMessage?.contains("Password is too closely resembles the profile's other data", ignoreCase = true) == true ->
                4

            errorMessage?.contains("NumberOfCharacterSetsRequired", ignoreCase = true) == true ->
                5

            errorMessage?.contains("Password contains an illegal character", ignoreCase = true) == true ->
                6

            else -> 7
        }
    }

    /**
     * Null, empty, out-of-range and mismatched input is rejected before the regex runs. For
     * example, "Pass1234" with the same confirmation passes, while "aaaB1234" fails the rule
     * against a character three times in a row.
     */
    fun validatePassword(password: String?, confirmation: String?): Boolean {
        return when {
            password.isNullOrEmpty() -> false
            password.length < 8 -> false
            password.length > 32 -> false
            password != confirmation -> false
            !isPasswordPatternValid(password) -> false
            else -> true
        }
    }


    fun isPasswordPatternValid(password: String?): Boolean =
        if (password.isNullOrEmpty()) false else password.matches(passwordRegex)

}
