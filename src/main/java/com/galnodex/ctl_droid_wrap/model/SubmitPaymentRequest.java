/*
 * Builds a payment submission body field by field through setters. With no getters, the values are
 * read only through Gson, which serialises them under the @SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

public class SubmitPaymentRequest {
    @SerializedName("emailId")
    String emailId;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("userId")
    String userId;

    /**
     * The amount is a String, so it goes into JSON as a quoted string in whatever format the
     * caller supplies.
     */
    @SerializedName("paymentAmt")
    String paymentAmt;

    @SerializedName("accountNumber")
    String accountNumber;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
