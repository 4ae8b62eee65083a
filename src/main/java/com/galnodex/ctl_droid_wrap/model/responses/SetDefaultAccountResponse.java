package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Default account change response.
 */
public class SetDefaultAccountResponse extends CommonNetworkApiAttributes {
}
