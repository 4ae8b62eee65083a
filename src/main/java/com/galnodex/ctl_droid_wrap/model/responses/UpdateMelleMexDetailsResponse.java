package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * the response model for the update hsi outage endpoint
 */
public class UpdateMelleMexDetailsResponse extends CommonNetworkApiAttributes {
}
