/*
 * Builds the UI-side AddAccountValidation from a server validation response. The account number
 * comes from the caller's argument, not from the response. The remaining fields are copied across
 * one to one, and the string fields pass through BrowserLauncher.safeString.
 */
package app.account.map;

import com.galnodex.ctl_droid_wrap.model.responses.AddAccountValidationResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddAccountValidation;

import app.helpers.BrowserLauncher;

public final class AddAccountValidationMapper {

    /**
     * The response must not be null, because its getters are called directly with no check.
     */
    public static AddAccountValidation toAddAccountValidation(AddAccountValidationResponse response, String accountNumber) {
        AddAccountValidation validation = new AddAccountValidation();

        validation.setAccountNumber(accountNumber);
        validation.setHasCpniProducts(response.isHasCpniProducts());
        validation.setAuthenticationSecurityCodeHint(BrowserLauncher.safeString(response.getAuthenticationSecurityCodeHint()));
        validation.setAuthSecurityCodeHintAvailable(response.getAuthSecurityCodeHintAvailable());
        validation.setWebAuthenticationCodeAvailable(response.getWebAuthenticationCodeAvailable());
        validation.setConvertedBan(BrowserLauncher.safeString(response.getConvertedBan()));
        validation.setConversionStatusDesc(BrowserLauncher.safeString(response.getConversionStatusDesc()));
        validation.setConvertedCrisAccount(BrowserLauncher.safeString(response.getConvertedCrisAccount()));
        validation.setConversionStatus(BrowserLauncher.safeString(response.getConversionStatus()));
        validation.setConversionDate(BrowserLauncher.safeString(response.getConversionDate()));

        // The owner id arrives as text and is parsed to an int only when present. A null or empty
        // value leaves the model's id unset. Non-numeric text such as "12a" makes Integer.parseInt
        // throw NumberFormatException.
        if (response.getCompanyOwnerId() != null && !response.getCompanyOwnerId().isEmpty()) {
            validation.setCompanyOwnerId(Integer.parseInt(BrowserLauncher.safeString(response.getCompanyOwnerId())));
        }

        return validation;
    }
}
