/*
 * Carries a block-content update for Gson to write as JSON: the wtn and memberId strings plus two
 * integer lists under the keys allowed and denied. The lists are stored as given and not copied,
 * so changes made to them before serialization appear in the output.
 */
package com.galnodex.ctl_droid_wrap.model.blockcontent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateBlockContentRequest {

    @SerializedName(value = "wtn")
    private String wtn;

    @SerializedName(value = "memberId")
    private String memberId;

    @SerializedName(value = "allowed")
    private List<Integer> allowedList;

    @SerializedName(value = "denied")
    private List<Integer> deniedList;

    public UpdateBlockContentRequest(String wtn, String memberId, List<Integer> allowedList, List<Integer> deniedList) {
        this.wtn = wtn;
        this.memberId = memberId;
        this.allowedList = allowedList;
        this.deniedList = deniedList;
    }

    /**
     * Leaves wtn and memberId null; Gson's default settings omit null fields, so a body built here
     * holds only the allowed and denied keys unless nulls are serialized or the setters fill the
     * ids.
     */
    public UpdateBlockContentRequest(List<Integer> allowedList, List<Integer> deniedList) {
        this.allowedList = allowedList;
        this.deniedList = deniedList;
    }

    public List<Integer> getAllowedList() {
        return allowedList;
    }

    public List<Integer> getDeniedList() {
        return deniedList;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getWtn() {
        return wtn;
    }

    public void setAllowedList(List<Integer> allowedList) {
        this.allowedList = allowedList;
    }

    public void setDeniedList(List<Integer> deniedList) {
        this.deniedList = deniedList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
