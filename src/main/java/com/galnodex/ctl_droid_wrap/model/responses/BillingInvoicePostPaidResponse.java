/*
 * Decodes the "dateList" JSON array of strings into billDates as an ArrayList, keeping each date
 * as unparsed text in the order received.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.util.ArrayList;

public class BillingInvoicePostPaidResponse extends CommonNetworkApiAttributes {

    @SerializedName("dateList")
    private ArrayList<String> billDates;

    public ArrayList<String> getBillDates() {
        return billDates;
    }

    public void setBillDates(ArrayList<String> billDates) {
        this.billDates = billDates;
    }
}
