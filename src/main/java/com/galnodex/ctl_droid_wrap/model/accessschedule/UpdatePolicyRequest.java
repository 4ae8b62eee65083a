/*
 * Carries the same member id, "wtn", days and start and end times as CreatePolicyRequest plus a
 * "policy_id", all filled by the constructor for Gson to serialize.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePolicyRequest {
    @SerializedName("days")
    @Expose
    private List<Integer> days;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("policy_id")
    @Expose
    private String policyId;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("wtn")
    private String wtn;


    /**
     * policyId is the last argument, after days, so the first five arguments line up with
     * CreatePolicyRequest's constructor; days is kept by reference, not copied.
     */
    public UpdatePolicyRequest(String wtn, String memberId, String startTime, String endTime, List<Integer> days,String policyId) {
        this.wtn = wtn;
        this.memberId = memberId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.days = days;
        this.policyId = policyId;
    }

    public List<Integer> getDays() {
        return this.days;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getPolicyId() {
        return this.policyId;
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

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
