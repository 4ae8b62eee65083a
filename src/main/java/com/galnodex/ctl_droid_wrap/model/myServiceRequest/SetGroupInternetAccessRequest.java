/*
 * Gson request body setting whether internet access is blocked, addressed by wtn and optionally a
 * member id. Three constructors cover an empty object, all fields, or the wtn and flag alone.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class SetGroupInternetAccessRequest {
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("wtn")
    private String wtn;
    @SerializedName("blocked")
    private boolean blocked;

    /**
     * Starts with null strings and blocked false, for filling through setters.
     */
    public SetGroupInternetAccessRequest() {}
    public SetGroupInternetAccessRequest(String memberId, String wtn, boolean blocked) {
        this.memberId = memberId;
        this.wtn = wtn;
        this.blocked = blocked;
    }

    /**
     * Leaves memberId null, which Gson's default settings omit from the JSON.
     */
    public SetGroupInternetAccessRequest(String wtn, boolean blocked) {
        this.wtn = wtn;
        this.blocked = blocked;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getWtn() {
        return wtn;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
