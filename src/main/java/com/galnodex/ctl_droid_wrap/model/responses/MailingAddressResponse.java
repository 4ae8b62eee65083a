package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Mailing address update response.
 */
public class MailingAddressResponse extends CommonNetworkApiAttributes {
}
