package com.galnodex.ctl_droid_wrap.model.BillApiRequest;

import bc.JsonField;

public class BillListPostPaidAPIRequest {

    /**
     * The value passed as ban is sent under the key "accountNumber".
     */
    public BillListPostPaidAPIRequest(String ban){
        accountNumber = ban;
    }


    @JsonField("accountNumber")
    String accountNumber;
}
