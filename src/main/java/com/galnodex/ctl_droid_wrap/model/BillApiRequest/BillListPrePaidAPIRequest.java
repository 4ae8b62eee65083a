/*
 * Builds nested JSON: a constant "invoiceSearchCriteria" plus a "getAccountDetailsRequest" object
 * holding the account number as "value" beside a constant "searchCriteria".
 */
package com.galnodex.ctl_droid_wrap.model.BillApiRequest;

import com.google.gson.annotations.SerializedName;

public class BillListPrePaidAPIRequest {

    @SerializedName("invoiceSearchCriteria")
    String invoiceSearchCriteria = "ALL";

    @SerializedName("getAccountDetailsRequest")
    GetAccountDetailsRequest getAccountDetailsRequest;


    public BillListPrePaidAPIRequest(String ban){
        getAccountDetailsRequest = new GetAccountDetailsRequest(ban);
    }

    /**
     * Non-static inner class, so creating it needs an enclosing request, which the outer
     * constructor supplies.
     */
    public class GetAccountDetailsRequest{
        public GetAccountDetailsRequest(String ban) {
            value = ban;
        }

        @SerializedName("searchCriteria")
        String searchCriteria = "BAID";


        @SerializedName("value")
        String value;


    }



}
