/*
 * Extends CommonNetworkApiAttributes with the ExecuteOperation object that Gson reads from the
 * executeOperationResponse key, plus a custom title and description.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class PersonalizeWifiResponse extends CommonNetworkApiAttributes {

    @Expose
    @SerializedName("executeOperationResponse")
    private ExecuteOperation executeOperation;
    private String customTitle, customDesc;

    public String getCustomDesc() {
        return customDesc;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public ExecuteOperation getExecuteOperation() {
        return executeOperation;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setExecuteOperation(ExecuteOperation executeOperation) {
        this.executeOperation = executeOperation;
    }
}
