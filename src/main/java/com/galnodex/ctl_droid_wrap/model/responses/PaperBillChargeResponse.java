package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * Paper bill charge response: whether a paper bill fee applies (null when not sent).
 */
public class PaperBillChargeResponse extends CommonNetworkApiAttributes {

    /**
     * Boxed, so an absent key stays null. Unboxing it directly, as in an if test, then throws.
     */
    @SerializedName("paperBillCharge")
    private Boolean paperBillCharge;

    public Boolean isPaperBillCharge() {
        return paperBillCharge;
    }
}
