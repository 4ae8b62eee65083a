package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Recent rate increase response.
 */
public class RecentRateIncreaseResponse extends CommonNetworkApiAttributes {
}
