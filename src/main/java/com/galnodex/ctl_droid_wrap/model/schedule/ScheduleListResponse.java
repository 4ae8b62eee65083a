package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.List;

/** The member's schedules (the data of the schedule list's answer). */
public class ScheduleListResponse {
    /**
     * Can be null rather than empty when the reply has no list; check before iterating.
     */
    private List<ScheduleItem> schedules;

    public List<ScheduleItem> getSchedules() {
        return schedules;
    }
}
