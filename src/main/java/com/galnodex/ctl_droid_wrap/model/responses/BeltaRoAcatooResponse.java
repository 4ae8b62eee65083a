/*
 * Wraps one BeltaRoProductOrderModel decoded from the JSON key "earlyAccessProductOrderResponse",
 * alongside the inherited network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.account.BeltaRoProductOrderModel;

public class BeltaRoAcatooResponse extends CommonNetworkApiAttributes {

    /**
     * The key differs from the field name, so renaming the field keeps decoding intact, but
     * changing the annotation's key does not.
     */
    @SerializedName("earlyAccessProductOrderResponse")
    private BeltaRoProductOrderModel beltaRoProductOrderModel;

    public BeltaRoProductOrderModel getBeltaRoProductOrderModel() {
        return beltaRoProductOrderModel;
    }

    public void setBeltaRoProductOrderModel(BeltaRoProductOrderModel beltaRoProductOrderModel) {
        this.beltaRoProductOrderModel = beltaRoProductOrderModel;
    }
}
