/*
 * Root of the prepaid notification tree held by UpdatePrepaidNotificationRequest: a customer id
 * plus a list of PartyInfo entries, each carrying its contact media.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerData {

    @SerializedName("customerID")
    private String customerID;
    /**
     * Null until setPartyInfo is called, and the setter keeps the caller's own list rather than a
     * copy.
     */
    @SerializedName("partyInfo")
    private ArrayList<PartyInfo> partyInfo;

    public String getCustomerID() {
        return customerID;
    }

    public ArrayList<PartyInfo> getPartyInfo() {
        return partyInfo;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setPartyInfo(ArrayList<PartyInfo> partyInfo) {
        this.partyInfo = partyInfo;
    }
}
