/*
 * Holds enrollment profile flags and account-conversion details that Gson fills from the JSON keys
 * in the annotations. Boolean flags are primitives, so an omitted key reads as false; string
 * fields, including conversion date, status and converted account identifiers, stay null when
 * omitted and are not parsed. The accessors copy values in and out with no cross-checks between
 * related fields.
 */
package com.galnodex.ctl_droid_wrap.model.dto.enroll;

import com.google.gson.annotations.SerializedName;

public class ProfileInfoDto {

    /**
     * Independent of authSecurityCodeHint: nothing here keeps the flag and the hint string
     * consistent, so callers should check both before showing a hint.
     */
    @SerializedName("authSecurityCodeHintAvailable")
    private boolean authSecurityCodeHintAvailable;
    @SerializedName("authSecurityCodeHint")
    private String authSecurityCodeHint;
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    /**
     * Key and field share the is prefix, but the getter is isUseEmailAsUserId() and the setter
     * setUseEmailAsUserId(), so bean tools see a property named useEmailAsUserId.
     */
    @SerializedName("isUseEmailAsUserId")
    private boolean isUseEmailAsUserId;
    @SerializedName("webAuthenticationCodeAvailable")
    private boolean webAuthenticationCodeAvailable;
    /**
     * Raw string as sent; no date format is assumed here.
     */
    @SerializedName("conversionDate")
    private String conversionDate;
    @SerializedName("conversionStatus")
    private String conversionStatus;
    @SerializedName("conversionStatusDesc")
    private String conversionStatusDesc;
    @SerializedName("convertedBan")
    private String convertedBan;
    @SerializedName("convertedCrisAccount")
    private String convertedCrisAccount;
    /**
     * A single flag despite the plural name, read through isCpniProducts().
     */
    @SerializedName("cpniProducts")
    private boolean cpniProducts;

    public String getAuthSecurityCodeHint() {
        return authSecurityCodeHint;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public String getConversionDate() {
        return conversionDate;
    }

    public String getConversionStatus() {
        return conversionStatus;
    }

    public String getConversionStatusDesc() {
        return conversionStatusDesc;
    }

    public String getConvertedBan() {
        return convertedBan;
    }

    public String getConvertedCrisAccount() {
        return convertedCrisAccount;
    }

    public boolean isAuthSecurityCodeHintAvailable() {
        return authSecurityCodeHintAvailable;
    }

    public boolean isCpniProducts() {
        return cpniProducts;
    }

    public boolean isUseEmailAsUserId() {
        return isUseEmailAsUserId;
    }

    public boolean isWebAuthenticationCodeAvailable() {
        return webAuthenticationCodeAvailable;
    }

    public void setAuthSecurityCodeHint(String authSecurityCodeHint) {
        this.authSecurityCodeHint = authSecurityCodeHint;
    }

    public void setAuthSecurityCodeHintAvailable(boolean authSecurityCodeHintAvailable) {
        this.authSecurityCodeHintAvailable = authSecurityCodeHintAvailable;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setConversionDate(String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public void setConversionStatus(String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public void setConversionStatusDesc(String conversionStatusDesc) {
        this.conversionStatusDesc = conversionStatusDesc;
    }

    public void setConvertedBan(String convertedBan) {
        this.convertedBan = convertedBan;
    }

    public void setConvertedCrisAccount(String convertedCrisAccount) {
        this.convertedCrisAccount = convertedCrisAccount;
    }

    public void setCpniProducts(boolean cpniProducts) {
        this.cpniProducts = cpniProducts;
    }

    /**
     * Assigns without this-qualification since the parameter name lacks the field's is prefix and
     * so does not shadow it.
     */
    public void setUseEmailAsUserId(boolean useEmailAsUserId) {
        isUseEmailAsUserId = useEmailAsUserId;
    }

    public void setWebAuthenticationCodeAvailable(boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }
}
