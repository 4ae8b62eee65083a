/*
 * Holds a member id, a "wtn", a days list and start and end time strings for Gson to serialize;
 * the constructor fills all five and setters can replace them.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicyRequest {
    @SerializedName("days")
    @Expose
    private List<Integer> days;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("wtn")
    private String wtn;

    /**
     * The days list is kept by reference, so caller changes to it after construction reach the
     * body; start precedes end in the argument order.
     */
    public CreatePolicyRequest(String wtn, String memberId,String startTime, String endTime,List<Integer> days) {
        this.wtn = wtn;
        this.memberId = memberId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.days = days;
    }



    public List<Integer> getDays() { return this.days; }

    public String getEndTime() {
        return this.endTime;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getWtn() { return this.wtn; }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
