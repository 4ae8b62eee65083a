/*
 * Carries an order number and an account number that Gson serializes under the keys "orderNumber"
 * and "accountNumber", matching the field names.
 */
package com.galnodex.ctl_droid_wrap.model.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class GetBeltaRoProductOrderRequest {

    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Arguments run order number first, then account number, the reverse of
     * BeltaRoCancelServiceRequest's constructor; both are Strings, so swapped calls still compile.
     */
    public GetBeltaRoProductOrderRequest(String orderNumber, String accountNumber) {
        this.orderNumber = orderNumber;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
