package com.galnodex.ctl_droid_wrap.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One account of the user profile, with its early-life flag and order number.
 */
public class AccountWithEarlyDataDto {

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Read through getIsBeltaRo. A primitive, so a reply without the "isBeltaRo" key reads as
     * false.
     */
    @SerializedName("isBeltaRo")
    private boolean isBeltaRo;

    @SerializedName("orderNumber")
    private String orderNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean getIsBeltaRo() {
        return isBeltaRo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
