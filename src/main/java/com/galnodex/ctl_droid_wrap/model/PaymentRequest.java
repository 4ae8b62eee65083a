/*
 * Carries an account number plus an optional email, user id and billing application id for Gson
 * serialization; each constructor sets a subset and leaves the other fields null.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body whose fields are serialized under the names given in the SerializedName annotations.
 */
public class PaymentRequest {
    @SerializedName("accountNumber")
    String accountNumber;

    @SerializedName("emailId")
    String emailId;

    @SerializedName("userId")
    String userId;

    @SerializedName("billingApplicationId")
    String billingApplicationId;

    public PaymentRequest(String accountNumber){

        this.accountNumber = accountNumber;
    }

    public PaymentRequest(String accountNumber, String emailId){

        this.accountNumber = accountNumber;
        this.emailId = emailId;
    }

    public PaymentRequest(String accountNumber, String emailId, String userId, String billingApplicationId){

        this.accountNumber = accountNumber;
        this.emailId = emailId;
        this.userId = userId;
        this.billingApplicationId = billingApplicationId;

    }

    /**
     * Here the third argument is the billing application id, whereas in the four-argument form the
     * third is the user id; userId stays null.
     */
    public PaymentRequest(String accountNumber, String emailId, String billingApplicationId){

        this.accountNumber = accountNumber;
        this.emailId = emailId;
        this.billingApplicationId = billingApplicationId;

    }
}
