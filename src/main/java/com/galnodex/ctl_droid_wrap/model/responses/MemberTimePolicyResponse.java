package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Member time policy response.
 */
public class MemberTimePolicyResponse extends CommonNetworkApiAttributes {
}
