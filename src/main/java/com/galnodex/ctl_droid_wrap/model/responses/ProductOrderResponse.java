package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Product order response.
 */
public class ProductOrderResponse extends CommonNetworkApiAttributes {
}
