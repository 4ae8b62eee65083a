/*
 * Wraps the list of error entries Gson reads from a cancel-service response's errorResponse array.
 */
package com.galnodex.ctl_droid_wrap.model.dto.beltaRo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CancelServiceResponseDto {

    @SerializedName("errorResponse")
    List<CancelServiceErrorResponseDto> cancelServiceErrorResponseDtoList = new ArrayList<>();

    public List<CancelServiceErrorResponseDto> getCancelServiceErrorResponseDtoList() {
        return cancelServiceErrorResponseDtoList;
    }

    public void setCancelServiceErrorResponseDtoList(List<CancelServiceErrorResponseDto> cancelServiceErrorResponseDtoList) {
        this.cancelServiceErrorResponseDtoList = cancelServiceErrorResponseDtoList;
    }

}
