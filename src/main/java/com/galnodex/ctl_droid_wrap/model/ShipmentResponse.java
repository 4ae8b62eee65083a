package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The account's equipment shipments (the overview's shipment alert). */
public class ShipmentResponse {
    private ShipmentData shipmentData;

    public ShipmentData getShipmentData() {
        return shipmentData;
    }

    public static class ShipmentData {
        private List<ModemShipmentInfo> shipmentList;

        public List<ModemShipmentInfo> getShipmentList() {
            return shipmentList;
        }
    }
}
