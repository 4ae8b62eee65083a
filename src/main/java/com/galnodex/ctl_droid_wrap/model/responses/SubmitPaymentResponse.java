package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Response for the submit payment api
 */

public class SubmitPaymentResponse extends CommonNetworkApiAttributes {


    /**
     * Public and unannotated, unlike the other response fields.
     */
    public String url;
}
