/*
 * Holds three string identifiers that Gson reads from or writes to JSON, each under the key given
 * in its @SerializedName. It has no logic beyond getters and setters.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CpeShipmentInformation {
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;

    @Expose
    @SerializedName("wtn")
    private String wtn;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getWtn() {
        return wtn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
