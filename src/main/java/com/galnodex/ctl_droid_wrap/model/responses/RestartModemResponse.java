package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Modem restart response.
 */
public class RestartModemResponse extends CommonNetworkApiAttributes {
}
