/*
 * Top-level shipment response carrying the list of modem shipment records found under the
 * modemShipmentInfo key; the list stays null when that key is absent.
 */
package com.galnodex.ctl_droid_wrap.model.dto.shipment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingInfoResponseDto {
    @SerializedName("modemShipmentInfo")
    private List<ModemShipmentInfoDto> modemShipmentInfo;

    public List<ModemShipmentInfoDto> getModemShipmentInfo() {
        return modemShipmentInfo;
    }

    public void setModemShipmentInfo(List<ModemShipmentInfoDto> modemShipmentInfo) {
        this.modemShipmentInfo = modemShipmentInfo;
    }
}
