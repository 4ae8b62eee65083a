/*
 * Carries the two identifiers wtn and memberId for a block-content call as a Gson-mapped object;
 * both are set by the constructor and can be changed through setters. A null value is left out of
 * the JSON unless the Gson instance serializes nulls.
 */
package com.galnodex.ctl_droid_wrap.model.blockcontent;

import com.google.gson.annotations.SerializedName;

public class BlockContentRequest {

    @SerializedName(value = "wtn")
    private String wtn;

    @SerializedName(value = "memberId")
    private String memberId;

    public BlockContentRequest(String wtn, String memberId) {
        this.wtn = wtn;
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getWtn() {
        return wtn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
