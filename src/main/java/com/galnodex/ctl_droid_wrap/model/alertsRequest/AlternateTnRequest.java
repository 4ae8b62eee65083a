/*
 * Collects account number, action, type, current and new alternate numbers and a login id through
 * setters only; no constructor sets them, so every field starts null.
 */
package com.galnodex.ctl_droid_wrap.model.alertsRequest;

import com.google.gson.annotations.SerializedName;

/**
 * With Gson's default settings, fields still null at serialization time are left out of the JSON,
 * so unset keys do not appear at all.
 */
public class AlternateTnRequest {
    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("action")
    private String action;

    @SerializedName("altTnNumber")
    private String altTnNumber;

    /**
     * loginId has no SerializedName annotation, unlike every other field in this class.
     */
    private String loginId;

    @SerializedName("newAltTnNumber")
    private String newAltTnNumber;

    @SerializedName("type")
    private String type;

    public String getAccountNo() { return this.accountNo; }

    public String getAction() { return this.action; }

    public String getAltTnNumber() { return this.altTnNumber; }

    public String getLoginId() { return this.loginId; }

    public String getNewAltTnNumber() { return this.newAltTnNumber; }

    public String getType() { return this.type; }

    /**
     * Setters accept any string or null without checks; action and type are passed through exactly
     * as given.
     */
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }

    public void setAction(String action) { this.action = action; }

    public void setAltTnNumber(String altTnNumber) { this.altTnNumber = altTnNumber; }

    public void setLoginId(String loginId) { this.loginId = loginId; }

    public void setNewAltTnNumber(String newAltTnNumber) { this.newAltTnNumber = newAltTnNumber; }

    public void setType(String type) { this.type = type; }
}
