/*
 * Identifies a policy by "wtn", "member_id" and "policy_id", three strings set together by the
 * constructor and changeable through setters.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.SerializedName;

public class DeletePolicyRequest {
    @SerializedName("member_id")
    private String memberId;

    @SerializedName("policy_id")
    private String policyId;

    @SerializedName("wtn")
    private String wtn;

    public DeletePolicyRequest(String wtn, String memberId, String policyId) {
        this.wtn = wtn;
        this.memberId = memberId;
        this.policyId = policyId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public String getWtn() {
        return this.wtn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
