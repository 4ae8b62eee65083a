/*
 * Wraps one account number as the JSON body {"accountNumber": ban}, which Gson reads through the
 * package-private field.
 */
package com.galnodex.ctl_droid_wrap.model.BillApiRequest;

import com.google.gson.annotations.SerializedName;

public class BillListPostPaidAPIRequest {

    public BillListPostPaidAPIRequest(String ban){
        accountNumber = ban;
    }


    @SerializedName("accountNumber")
    String accountNumber;
}
