package com.galnodex.ctl_droid_wrap.model.schedule;

import com.galnodex.ctl_droid_wrap.model.ApiResponse;

/** The reply of the create-schedule request: its status block and the rule id of the new schedule. */
public class PolicyResponse {
    private ApiResponse status;
    /**
     * Nothing here sets it, so it stays null unless the reply's data block fills it; check it
     * before reading the rule id.
     */
    private Data data;

    public ApiResponse getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /** The created schedule. */
    public static class Data {
        private String ruleId;

        public String getRuleId() {
            return ruleId;
        }
    }
}
