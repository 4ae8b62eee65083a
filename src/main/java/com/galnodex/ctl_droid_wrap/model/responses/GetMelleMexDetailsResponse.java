/*
 * Holds one HsiRxOutageNotificationDetailsDto decoded from the "hsiRxOutageNotificationDetails"
 * key, beside the inherited network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.mellemex.HsiRxOutageNotificationDetailsDto;

public class GetMelleMexDetailsResponse extends CommonNetworkApiAttributes {

    @SerializedName("hsiRxOutageNotificationDetails")
    private HsiRxOutageNotificationDetailsDto hsiRxOutageNotificationDetailsDto;

    /**
     * Returns null when the payload has no such key, so callers must check the result before
     * reading the details.
     */
    public HsiRxOutageNotificationDetailsDto getHsiRxOutageNotificationDetailsDto() {
        return hsiRxOutageNotificationDetailsDto;
    }

    public void setHsiRxOutageNotificationDetailsDto(HsiRxOutageNotificationDetailsDto hsiRxOutageNotificationDetailsDto) {
        this.hsiRxOutageNotificationDetailsDto = hsiRxOutageNotificationDetailsDto;
    }
}
