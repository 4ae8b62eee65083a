/*
 * Holds the account and order numbers for a cancel-service call, which Gson writes as a JSON
 * object keyed "ban" and "siteOrderNumber".
 */
package com.galnodex.ctl_droid_wrap.model.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class BeltaRoCancelServiceRequest {

    /**
     * The JSON key comes from the annotation, so renaming the Java field leaves the wire name
     * unchanged.
     */
    @SerializedName("ban")
    private String accountNumber;

    @SerializedName("siteOrderNumber")
    private String orderNumber;


    public BeltaRoCancelServiceRequest(String accountNumber, String orderNumber) {
        this.accountNumber = accountNumber;
        this.orderNumber = orderNumber;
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
