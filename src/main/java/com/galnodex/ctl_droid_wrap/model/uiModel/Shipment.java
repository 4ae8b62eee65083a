package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.google.gson.annotations.SerializedName;

/**
 * A shipment of the account, with its due date ("" when unknown).
 */
public class Shipment {

    @SerializedName("duedate")
    private String duedate;

    public String getDuedate() {
        return duedate;
    }
}
