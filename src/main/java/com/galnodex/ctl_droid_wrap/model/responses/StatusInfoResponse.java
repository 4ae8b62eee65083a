/*
 * Adds nothing to CommonNetworkApiAttributes; it only gives this response its own type.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class StatusInfoResponse extends CommonNetworkApiAttributes {

}
