/*
 * Holds one account's conversion record as five plain strings. Each starts as an empty string
 * rather than null, so readers can call string methods before any setter runs. The getters and
 * setters only read and replace these fields, with no checks or conversion.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class AccountConversion {
    String convertedBan = "";
    String conversionDate = "";
    String conversionStatus = "";
    String conversionStatusDesc = "";
    String convertedCrisAccount = "";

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
     * Each setter stores the argument as given, so passing null replaces the empty default with
     * null.
     */
    public void setConversionDate(final String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public void setConversionStatus(final String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public void setConversionStatusDesc(final String conversionStatusDesc) {
        this.conversionStatusDesc = conversionStatusDesc;
    }

    public void setConvertedBan(final String convertedBan) {
        this.convertedBan = convertedBan;
    }

    public void setConvertedCrisAccount(final String convertedCrisAccount) {
        this.convertedCrisAccount = convertedCrisAccount;
    }
}
