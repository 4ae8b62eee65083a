package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Outage details response.
 */
public class MelleMexResponse extends CommonNetworkApiAttributes {
}
