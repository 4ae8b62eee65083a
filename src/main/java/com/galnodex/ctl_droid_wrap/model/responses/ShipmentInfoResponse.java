/*
 * Adds a list of shipments to the common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.uiModel.Shipment;

import java.util.List;

/**
 * Shipment info response.
 */
public class ShipmentInfoResponse extends CommonNetworkApiAttributes {
    /**
     * Matched by its field name, shipments, and null when that key is missing.
     */
    private List<Shipment> shipments;

    public List<Shipment> getShipments() {
        return shipments;
    }
}
