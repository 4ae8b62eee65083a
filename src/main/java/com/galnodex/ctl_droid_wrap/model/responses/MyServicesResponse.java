package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * My services response.
 */
public class MyServicesResponse extends CommonNetworkApiAttributes {
}
