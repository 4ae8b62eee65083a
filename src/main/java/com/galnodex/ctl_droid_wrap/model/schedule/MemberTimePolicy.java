/*
 * A mutable bean with a getter and a setter per field and no logic of its own. Nothing here
 * derives daysLabel, daysOrder or timeRange from the days and times, so whoever sets those must
 * keep them in step.
 */
package com.galnodex.ctl_droid_wrap.model.schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * One access schedule of a home-network profile member: the days (0 = Sunday .. 6 = Saturday) and
 * the start and end time when internet access is paused, with the labels the schedule list shows.
 */
public class MemberTimePolicy implements java.io.Serializable {
    private String policyId;
    private String ruleId;
    private String startTime;
    /**
     * EndTimeComparator compares this as text, which matches clock order only when the values have
     * the same width. "0930" comes before "1700", but "930" would sort after it.
     */
    private String endTime;
    /**
     * Starts as an empty ArrayList, so getDays is not null unless setDays is given null. The
     * getter returns the list itself.
     */
    private List<Integer> days = new ArrayList<>();
    private String daysLabel;
    /**
     * The key DaysComparator sorts on, smaller values first.
     */
    private int daysOrder;
    private String timeRange;

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public String getDaysLabel() {
        return daysLabel;
    }

    public void setDaysLabel(String daysLabel) {
        this.daysLabel = daysLabel;
    }

    public int getDaysOrder() {
        return daysOrder;
    }

    public void setDaysOrder(int daysOrder) {
        this.daysOrder = daysOrder;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
