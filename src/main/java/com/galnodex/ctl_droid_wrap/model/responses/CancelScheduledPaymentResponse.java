/*
 * Declares nothing of its own, so a decoded instance carries only the inherited network
 * attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class CancelScheduledPaymentResponse extends CommonNetworkApiAttributes {

}
