/*
 * Adds the timeBasedRules object, read by Gson from that key, to the common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.accessschedule.TimeBasedRules;
import com.google.gson.annotations.SerializedName;

/**
 * Member time policy response: the group's time-based access rules.
 */
public class MemberTimePolicyResponse extends CommonNetworkApiAttributes {

    @SerializedName("timeBasedRules")
    private TimeBasedRules timeBasedRules;

    /**
     * Returns null when the response carries no timeBasedRules key.
     */
    public TimeBasedRules getTimeBasedRules() {
        return timeBasedRules;
    }
}
