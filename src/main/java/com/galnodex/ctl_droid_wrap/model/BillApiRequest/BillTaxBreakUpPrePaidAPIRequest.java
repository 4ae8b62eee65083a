/*
 * Packs three strings into a JSON body with the keys "accountId", "confirmationId" and
 * "srcSystem".
 */
package com.galnodex.ctl_droid_wrap.model.BillApiRequest;

import com.google.gson.annotations.SerializedName;

public class BillTaxBreakUpPrePaidAPIRequest {


    @SerializedName("accountId")
    String accountId;

    @SerializedName("confirmationId")
    String confirmationId;

    @SerializedName("srcSystem")
    String srcSystem;


    /**
     * The ban argument becomes accountId and invoice_id becomes confirmationId.
     */
    public BillTaxBreakUpPrePaidAPIRequest(String ban, String invoice_id, String srcSystem){

        this.accountId = ban;
        this.confirmationId = invoice_id;
        this.srcSystem = srcSystem;
    }

}
