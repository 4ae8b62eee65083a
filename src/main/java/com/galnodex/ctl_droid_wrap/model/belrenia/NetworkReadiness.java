/*
 * Carries a provisioning status and a due date, both kept as raw strings from JSON without any
 * date or status parsing.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be written with Java object serialization as well as
 * Gson; both fields are String, which is itself serializable.
 */
public class NetworkReadiness implements Serializable {
    @Expose
    @SerializedName("overallProvisioningStatus")
    private String overallProvisioningStatus;
    @Expose
    @SerializedName("dueDate")
    private String dueDate;

    public NetworkReadiness() {
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getOverallProvisioningStatus() {
        return overallProvisioningStatus;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setOverallProvisioningStatus(String overallProvisioningStatus) {
        this.overallProvisioningStatus = overallProvisioningStatus;
    }

    @Override
    public String toString() {
        // For status READY and a null due date this yields
        // NetworkReadiness{overallProvisioningStatus='READY', dueDate='null'}, since string
        // concatenation prints null as the text null.
        return "NetworkReadiness{" +
                "overallProvisioningStatus='" + overallProvisioningStatus + '\'' +
                ", dueDate='" + dueDate + '\'' +
                '}';
    }
}
