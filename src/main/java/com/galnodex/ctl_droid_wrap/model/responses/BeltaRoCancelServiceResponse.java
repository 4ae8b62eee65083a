/*
 * Decodes the JSON "response" object into another instance of this same class, so each level
 * carries its own inherited attributes and may hold a further nested "response".
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class BeltaRoCancelServiceResponse extends CommonNetworkApiAttributes {

    @SerializedName("response")
    BeltaRoCancelServiceResponse beltaRoCancelServiceResponse;

    public BeltaRoCancelServiceResponse getBeltaRoCancelServiceResponse() {
        return beltaRoCancelServiceResponse;
    }

    public void setBeltaRoCancelServiceResponse(BeltaRoCancelServiceResponse beltaRoCancelServiceResponse) {
        this.beltaRoCancelServiceResponse = beltaRoCancelServiceResponse;
    }
}
