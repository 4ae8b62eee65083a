package com.galnodex.ctl_droid_wrap.model.dto.shipment;

import bc.c_2;

import java.util.List;

/**
 * Wraps the shipment list under the modemShipmentInfo key.
 */
public class ShippingInfoResponseDto {
    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @c_2("modemShipmentInfo")
    private List<ModemShipmentInfoDto> modemShipmentInfo;

    public List<ModemShipmentInfoDto> getModemShipmentInfo() {
        return modemShipmentInfo;
    }

    public void setModemShipmentInfo(List<ModemShipmentInfoDto> modemShipmentInfo) {
        this.modemShipmentInfo = modemShipmentInfo;
    }
}
