package com.galnodex.ctl_droid_wrap.model.dto.bill;

import bc.c_2;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

/**
 * Top-level reply; status info maps by its field name while the bill body maps from the "response"
 * key.
 */
public class SPBillResponseDto {

    StatusInfoDto statusInfo;
    /**
     * The key differs from the field name, so the annotation must stay for the body to be filled.
     */
    @c_2(value = "response")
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
