/*
 * Reads the outages array on top of the common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.mellemex.MelleMexNotificationDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Outage details response: the account's outages.
 */
public class MelleMexResponse extends CommonNetworkApiAttributes {
    @SerializedName("outages")
    private List<MelleMexNotificationDto> outages;

    public List<MelleMexNotificationDto> getOutages() {
        // A missing outages key yields a new empty list on each call that is never stored, so
        // items added to it are lost. A list that is present is returned itself.
        return outages == null ? new ArrayList<>() : outages;
    }
}
