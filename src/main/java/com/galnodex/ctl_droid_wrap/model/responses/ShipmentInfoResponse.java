package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Shipment info response.
 */
public class ShipmentInfoResponse extends CommonNetworkApiAttributes {
}
