/*
 * Holds a result that Gson maps from JSON: a status string and message, a nested StatusInfoDto,
 * availability flags for a security code hint and a web authentication code, and conversion
 * details. Fields bind to the keys in their @SerializedName annotations. Absent keys leave the
 * strings and statusInfo null and the flags false. Accessors read and write fields directly
 * without checks.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

public class AddAccountValidationDto {
    /**
     * This flag and the hint text are stored separately, so a true flag does not guarantee a
     * non-null hint.
     */
    @SerializedName("authSecurityCodeHintAvailable")
    private boolean authSecurityCodeHintAvailable;
    @SerializedName("authenticationSecurityCodeHint")
    private String authenticationSecurityCodeHint;
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    /**
     * These five conversion keys match those in AccountInfoDto, and, as there, the values stay
     * unparsed strings.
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
    @SerializedName("hasCpniProducts")
    private boolean hasCpniProducts;
    /**
     * Both the plain status string and the nested statusInfo are kept. They come from different
     * JSON keys and are not reconciled here.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("statusInfo")
    private StatusInfoDto statusInfo;
    @SerializedName("webAuthenticationCodeAvailable")
    private boolean webAuthenticationCodeAvailable;


    /**
     * Uses get rather than is for a boolean, as getWebAuthenticationCodeAvailable does, while
     * hasCpniProducts is read through isHasCpniProducts.
     */
    public boolean getAuthSecurityCodeHintAvailable() {
        return authSecurityCodeHintAvailable;
    }

    /**
     * Returned as the raw JSON string, and null when the key is absent.
     */
    public String getAuthenticationSecurityCodeHint() {
        return authenticationSecurityCodeHint;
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

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null when the JSON has no statusInfo key, so check before reading from it.
     */
    public StatusInfoDto getStatusInfo() {
        return statusInfo;
    }

    public boolean getWebAuthenticationCodeAvailable() {
        return webAuthenticationCodeAvailable;
    }

    public void setAuthSecurityCodeHintAvailable(boolean authSecurityCodeHintAvailable) {
        this.authSecurityCodeHintAvailable = authSecurityCodeHintAvailable;
    }

    public void setAuthenticationSecurityCodeHint(String authenticationSecurityCodeHint) {
        this.authenticationSecurityCodeHint = authenticationSecurityCodeHint;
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

    public boolean isHasCpniProducts() {
        return hasCpniProducts;
    }

    public void setHasCpniProducts(boolean hasCpniProducts) {
        this.hasCpniProducts = hasCpniProducts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the reference only; the plain status and message fields are left unchanged.
     */
    public void setStatusInfo(StatusInfoDto statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setWebAuthenticationCodeAvailable(boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }

}
