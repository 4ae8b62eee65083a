package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.AddAccountResult;
import json.JsonField;

/**
 * Dispatch details nested in LookUpModemDto.
 */
public class DispatchInformation {
    
    /**
     * The due date stays a raw string; no date parsing happens here.
     */
    @AddAccountResult
    @JsonField("dueDate")
    private String dueDate;

    @AddAccountResult
    @JsonField("jobStatus")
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
