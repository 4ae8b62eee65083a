/*
 * Wraps a single ResponseBeanDto read from the JSON key "response", alongside the
 * CommonNetworkApiAttributes fields.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.bill.ResponseBeanDto;

public class TaxBreakupResponse extends CommonNetworkApiAttributes {

    /**
     * Null when the key is missing, so check it before use.
     */
    @SerializedName("response")
    private ResponseBeanDto response;

    public ResponseBeanDto getResponse() {
        return response;
    }

    public void setResponse(ResponseBeanDto response) {
        this.response = response;
    }

}
