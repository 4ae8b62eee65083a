package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of creating or renaming a device group: the call status (1 done, 2 failed), the group id and the error text for analytics.
 */
public class RetrieveProfileDeviceListResponseWrapper {

    @SerializedName("createGroupApiStatus")
    private int createGroupApiStatus;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("analyticsError")
    private String analyticsError;

    public int getCreateGroupApiStatus() {
        return createGroupApiStatus;
    }

    public void setCreateGroupApiStatus(int createGroupApiStatus) {
        this.createGroupApiStatus = createGroupApiStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAnalyticsError() {
        return analyticsError;
    }

    public void setAnalyticsError(String analyticsError) {
        this.analyticsError = analyticsError;
    }
}
