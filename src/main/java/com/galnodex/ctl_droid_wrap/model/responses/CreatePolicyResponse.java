/*
 * Holds one ScheduleRule decoded from the "rules" key, alongside the inherited network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.accessschedule.ScheduleRule;

public class CreatePolicyResponse extends CommonNetworkApiAttributes {
    /**
     * Object fields already start null, so the initializer leaves decoding unchanged; Expose
     * matters only if Gson excludes unannotated fields.
     */
    @SerializedName("rules")
    @Expose
    private ScheduleRule rules = null;

    public ScheduleRule getRules() {
        return rules;
    }

    public void setRules(ScheduleRule rules) {
        this.rules = rules;
    }
}
