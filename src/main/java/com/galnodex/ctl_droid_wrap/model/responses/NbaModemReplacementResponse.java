package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Modem replacement offer response.
 */
public class NbaModemReplacementResponse extends CommonNetworkApiAttributes {
}
