package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The shipments service's answer for an account: the equipment shipped to it. */
public class ShipmentInfoResponse {
    private ShipmentData shipmentData;

    public ShipmentData getShipmentData() {
        return shipmentData;
    }

    public static class ShipmentData {
        private List<ModemShipmentInfo> shipments;

        public List<ModemShipmentInfo> getShipments() {
            return shipments;
        }
    }
}
