package com.galnodex.ctl_droid_wrap.model.dto.enroll;

import bc.c_2;

/**
 * Profile flags from enrollment; each boolean defaults to false when its key is absent.
 */
public class ProfileInfoDto {

    /**
     * This flag is separate from authSecurityCodeHint and is not derived from it, so a hint string
     * can be present while this is false, or the reverse.
     */
    @c_2("authSecurityCodeHintAvailable")
    private boolean authSecurityCodeHintAvailable;
    @c_2("authSecurityCodeHint")
    private String authSecurityCodeHint;
    @c_2("companyOwnerId")
    private String companyOwnerId;
    /**
     * The field keeps the "is" prefix, so the getter is isUseEmailAsUserId and the setter is
     * setUseEmailAsUserId, with the annotation fixing the JSON key.
     */
    @c_2("isUseEmailAsUserId")
    private boolean isUseEmailAsUserId;
    @c_2("webAuthenticationCodeAvailable")
    private boolean webAuthenticationCodeAvailable;
    /**
     * Kept as an unparsed string, like the other conversion fields.
     */
    @c_2("conversionDate")
    private String conversionDate;
    @c_2("conversionStatus")
    private String conversionStatus;
    @c_2("conversionStatusDesc")
    private String conversionStatusDesc;
    @c_2("convertedBan")
    private String convertedBan;
    @c_2("convertedCrisAccount")
    private String convertedCrisAccount;
    /**
     * Despite the plural name, this is a single boolean rather than a list.
     */
    @c_2("cpniProducts")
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
     * Writes to the prefixed isUseEmailAsUserId field.
     */
    public void setUseEmailAsUserId(boolean useEmailAsUserId) {
        isUseEmailAsUserId = useEmailAsUserId;
    }

    public void setWebAuthenticationCodeAvailable(boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }
}
