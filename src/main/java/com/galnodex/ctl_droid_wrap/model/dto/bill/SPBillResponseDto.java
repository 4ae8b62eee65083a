/*
 * A top-level envelope pairing a StatusInfoDto with an SPBillDto, which Gson fills from the JSON
 * key "response".
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

public class SPBillResponseDto {

    /**
     * With no annotation, Gson matches this field by its own name, statusInfo.
     */
    StatusInfoDto statusInfo;
    @SerializedName(value = "response")
    SPBillDto spBillDto;

    public SPBillResponseDto() {
    }

    public SPBillDto getSpBillDto() {
        return spBillDto;
    }

    public StatusInfoDto getStatusInfo() {
        return statusInfo;
    }

    public void setSpBillDto(SPBillDto spBillDto) {
        this.spBillDto = spBillDto;
    }

    public void setStatusInfo(StatusInfoDto statusInfo) {
        this.statusInfo = statusInfo;
    }
}
