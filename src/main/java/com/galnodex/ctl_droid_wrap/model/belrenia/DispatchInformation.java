/*
 * Carries two strings from JSON under the "dueDate" and "jobStatus" keys; the due date stays raw
 * text, with no parsing or format check.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchInformation {
    
    @Expose
    @SerializedName("dueDate")
    private String dueDate;

    /**
     * A missing key leaves this null.
     */
    @Expose
    @SerializedName("jobStatus")
    private String jobStatus;

    public String getDueDate() {
        return dueDate;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }
}
