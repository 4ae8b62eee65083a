package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.List;

/** One schedule of the member's schedule list as the back end sends it. */
public class ScheduleItem {
    /**
     * There are no setters; every field comes from the reply and may be null.
     */
    private String policyId;
    private List<Integer> days;
    private String startTime;
    private String endTime;

    public String getPolicyId() {
        return policyId;
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
