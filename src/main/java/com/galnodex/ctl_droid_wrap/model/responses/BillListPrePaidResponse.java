/*
 * Holds the inherited network attributes plus the "response" object, decoded into a
 * BillListPrePaidSubResponseDto.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.bill.BillListPrePaidSubResponseDto;

public class BillListPrePaidResponse extends CommonNetworkApiAttributes {

    /**
     * The field is package-private rather than private, and the getter returns null when
     * "response" is absent.
     */
    @SerializedName("response")
    BillListPrePaidSubResponseDto billListPrePaidSubResponseDto;

    public BillListPrePaidSubResponseDto getBillListPrePaidSubResponseDto() {
        return billListPrePaidSubResponseDto;
    }

    public void setBillListPrePaidSubResponseDto(BillListPrePaidSubResponseDto billListPrePaidSubResponseDto) {
        this.billListPrePaidSubResponseDto = billListPrePaidSubResponseDto;
    }
}
