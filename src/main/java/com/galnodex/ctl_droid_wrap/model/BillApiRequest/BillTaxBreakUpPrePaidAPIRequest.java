package com.galnodex.ctl_droid_wrap.model.BillApiRequest;

import bc.JsonField;

public class BillTaxBreakUpPrePaidAPIRequest {


    @JsonField("accountId")
    String accountId;

    @JsonField("confirmationId")
    String confirmationId;

    @JsonField("srcSystem")
    String srcSystem;


    /**
     * Maps ban to "accountId" and the invoice id to "confirmationId".
     */
    public BillTaxBreakUpPrePaidAPIRequest(String ban, String invoice_id, String srcSystem){

        this.accountId = ban;
        this.confirmationId = invoice_id;
        this.srcSystem = srcSystem;
    }

}
