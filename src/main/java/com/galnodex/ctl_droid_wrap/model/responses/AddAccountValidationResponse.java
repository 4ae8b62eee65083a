/*
 * Holds Gson-decoded fields from a validation response on top of the shared network attributes: a
 * security-code hint, three availability flags, conversion details and an owner id. Every string
 * getter returns the stored value, so a missing key reads back as null. The three flags are
 * primitive booleans, so a missing key leaves them false rather than null.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class AddAccountValidationResponse extends CommonNetworkApiAttributes {

    /**
     * Plain String, so the hint text is kept exactly as sent.
     */
    @SerializedName("authenticationSecurityCodeHint")
    private String authenticationSecurityCodeHint;

    @SerializedName("webAuthenticationCodeAvailable")
    private boolean webAuthenticationCodeAvailable;

    /**
     * conversionDate stays the raw JSON string, and no date parsing happens in this class.
     */
    @SerializedName("conversionDate")
    private String conversionDate;

    @SerializedName("conversionStatus")
    private String conversionStatus;

    @SerializedName("conversionStatusDesc")
    private String conversionStatusDesc;

    @SerializedName("convertedBan")
    private String convertedBan;

    @SerializedName("companyOwnerId")
    private String companyOwnerId;

    @SerializedName("convertedCrisAccount")
    private String convertedCrisAccount;

    @SerializedName("authSecurityCodeHintAvailable")
    private boolean authSecurityCodeHintAvailable;

    @SerializedName("hasCpniProducts")
    private boolean hasCpniProducts;

    public boolean getAuthSecurityCodeHintAvailable() {
        return authSecurityCodeHintAvailable;
    }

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

    /**
     * Boxes the primitive field, so the returned Boolean is never null even when the JSON omitted
     * the key.
     */
    public Boolean getWebAuthenticationCodeAvailable() {
        return webAuthenticationCodeAvailable;
    }

    /**
     * Only this flag has an is-prefixed getter; the other two flags use get-prefixed getters.
     */
    public boolean isHasCpniProducts() {
        return hasCpniProducts;
    }

    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException. setWebAuthenticationCodeAvailable follows the same rule.
     */
    public void setAuthSecurityCodeHintAvailable(Boolean authSecurityCodeHintAvailable) {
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

    public void setHasCpniProducts(boolean hasCpniProducts) {
        this.hasCpniProducts = hasCpniProducts;
    }

    public void setWebAuthenticationCodeAvailable(Boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }
}
