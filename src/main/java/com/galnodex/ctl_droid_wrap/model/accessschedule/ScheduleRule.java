/*
 * Models one schedule rule as JSON: a days list, start and end time strings and an id, with
 * value-based equals and hashCode so rules compare by content in lists and sets.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ScheduleRule {
    @SerializedName("days")
    @Expose
    private List<Integer> days=null;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    /**
     * Two rules are equal when days match under Objects.equals, where two nulls count as equal,
     * and then startTime, id and endTime all match the same way.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScheduleRule)) {
            return false;
        }
        ScheduleRule scheduleRule = (ScheduleRule) obj;
        if (!Objects.equals(this.days, scheduleRule.days)) {
            List list = this.days;
            if (list == null || !list.equals(scheduleRule.days)) {
                return false;
            }
        }
        return Objects.equals(this.startTime, scheduleRule.startTime) && Objects.equals(this.id, scheduleRule.id) && Objects.equals(this.endTime, scheduleRule.endTime);
    }

    public List<Integer> getDays() { return this.days; }

    public String getEndTime() { return this.endTime; }

    public String getId() { return this.id; }

    public String getStartTime() { return this.startTime; }

    /**
     * Seeds with the days hash plus 31, then folds in startTime, id and endTime by multiplying by
     * 31 and adding; with every field null this gives 31, 961, 29791, then 923521.
     */
    public int hashCode() {
        int result = (this.days == null ? 0 : this.days.hashCode()) + 31;

        result = (31 * result) + (this.startTime == null ? 0 : this.startTime.hashCode());
        result = (31 * result) + (this.id == null ? 0 : this.id.hashCode());
        return (31 * result) + (this.endTime != null ? this.endTime.hashCode() : 0);
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
