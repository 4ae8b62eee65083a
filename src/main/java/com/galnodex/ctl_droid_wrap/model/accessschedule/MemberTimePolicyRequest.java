/*
 * Pairs a member id with a "wtn" in a two-key JSON body; the constructor takes wtn first, then
 * memberId, and setters can replace either.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.SerializedName;

public class MemberTimePolicyRequest {
    @SerializedName("member_id")
    private String memberId;

    @SerializedName("wtn")
    private String wtn;

    public MemberTimePolicyRequest(String wtn, String memberId) {
        this.wtn = wtn;
        this.memberId = memberId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getWtn() {
        return this.wtn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
