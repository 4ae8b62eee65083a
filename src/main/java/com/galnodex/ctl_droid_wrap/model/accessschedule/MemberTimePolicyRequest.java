package com.galnodex.ctl_droid_wrap.model.accessschedule;

import bc.JsonField;

/**
 * Request body naming one member on a wtn, with no policy id.
 */
public class MemberTimePolicyRequest {
    @JsonField("member_id")
    private String memberId;

    @JsonField("wtn")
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
