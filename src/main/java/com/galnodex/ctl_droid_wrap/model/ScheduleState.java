package com.galnodex.ctl_droid_wrap.model;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;

import java.util.ArrayList;

/** The new-schedule form: the chosen days (0 = Sunday .. 6 = Saturday), start and end time, and whether the end time is valid. */
public class ScheduleState {
    /**
     * setDays accepts null. shouldCheckOverlap and toPolicy both treat a null list as no days.
     */
    private ArrayList<Integer> days = new ArrayList<>();
    private String startTime;
    private String endTime;
    private boolean endTimeValid = true;

    public ArrayList<Integer> getDays() {
        return days;
    }

    public void setDays(ArrayList<Integer> days) {
        this.days = days;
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

    public boolean isEndTimeValid() {
        return endTimeValid;
    }

    public void setEndTimeValid(boolean endTimeValid) {
        this.endTimeValid = endTimeValid;
    }

    /** Overlap with the saved schedules is checked once days and both times are chosen. */
    public boolean shouldCheckOverlap() {
        // For example, days [1, 3] with start "08:00" and an empty end gives false, so no overlap
        // check is run yet.
        return days != null && !days.isEmpty() && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);
    }

    /** The schedule this form describes, as the create request and the saved list hold it. */
    public MemberTimePolicy toPolicy() {
        MemberTimePolicy policy = new MemberTimePolicy();
        // The days are copied, so later edits to this form leave the built policy unchanged.
        policy.setDays(days == null ? new ArrayList<>() : new ArrayList<>(days));
        policy.setStartTime(startTime);
        policy.setEndTime(endTime);
        policy.setPolicyId(policyId);
        // The label is built from the policy's copy of the days, and the order is built from that
        // label. The label must be set before getDaysOrder reads it.
        policy.setDaysLabel(com.galnodex.ctl_droid_wrap.util.AccountNumberUtil.formatDays(policy.getDays()));
        policy.setDaysOrder(com.galnodex.ctl_droid_wrap.util.AccountNumberUtil.getDaysOrder(policy.getDaysLabel()));
        // The start and end are each formatted, then joined with " - ".
        policy.setTimeRange(com.galnodex.ctl_droid_wrap.util.AccountNumberUtil.formatTime(startTime) + " - " + com.galnodex.ctl_droid_wrap.util.AccountNumberUtil.formatTime(endTime));
        return policy;
    }

    /** The id of the schedule being edited (null for a new one). */
    private String policyId;

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }
}
