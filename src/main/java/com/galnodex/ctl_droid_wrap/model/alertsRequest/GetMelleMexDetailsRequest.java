/*
 * Bundles "wtn", "outageId" and "accountNumber" strings into a JSON body, built either empty and
 * filled by setters or all at once by the three-argument constructor.
 */
package com.galnodex.ctl_droid_wrap.model.alertsRequest;

import com.google.gson.annotations.SerializedName;

public class GetMelleMexDetailsRequest {

    @SerializedName("wtn")
    private String wtn;
    @SerializedName("outageId")
    private String outageId;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Leaves all three fields null until setters run.
     */
    public GetMelleMexDetailsRequest() {

    }

    /**
     * Argument order is wtn, outageId, then accountNumber; all three are Strings, so swapped
     * arguments still compile.
     */
    public GetMelleMexDetailsRequest(String wtn, String outageId,String accountNumber) {
        this.wtn = wtn;
        this.outageId = outageId;
        this.accountNumber =accountNumber;

    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOutageId() {
        return outageId;
    }

    public String getWtn() {
        return wtn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOutageId(String outageId) {
        this.outageId = outageId;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
