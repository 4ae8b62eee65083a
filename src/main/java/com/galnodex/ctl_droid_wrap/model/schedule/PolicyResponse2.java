package com.galnodex.ctl_droid_wrap.model.schedule;

import com.galnodex.ctl_droid_wrap.model.ApiResponse;

/** The answer of the member's schedule list: its status block and the schedules. */
public class PolicyResponse2 {
    private ApiResponse statusInfo;
    /**
     * Stays null unless the reply carries a data block; check it before reading the schedules.
     */
    private ScheduleListResponse data;

    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    public ScheduleListResponse getData() {
        return data;
    }
}
