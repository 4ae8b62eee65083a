/*
 * Gson model for the common status, level and message of an API reply, which may also arrive
 * nested in a statusInfo object. The getters prefer a non-null nested value, fall back to the
 * top-level field, and finally to an empty string, so they never return null. isSuccessful first
 * copies the nested values up, then tests the status.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.belrenia.StatusInfo;

public class CommonNetworkApiAttributes {

    @com.google.gson.annotations.Expose
    @SerializedName("status")
    private String status;

    @com.google.gson.annotations.Expose
    @SerializedName("level")
    private String level;

    @com.google.gson.annotations.Expose
    @SerializedName("message")
    private String message;

    @com.google.gson.annotations.Expose
    @SerializedName("statusInfo")
    StatusInfo statusInfo;

    /**
     * Substring search in message, then status, then level; since the getters never return null,
     * an absent field simply fails to match.
     */
    public boolean contains(String key) {
        if (getMessage().contains(key)) return true;
        else if (getStatus().contains(key)) return true;
        else return getLevel().contains(key);

    }

    public String getLevel() {
        if (statusInfo != null && statusInfo.getLevel() != null) {
            return statusInfo.getLevel();
        }

        return (level == null) ? "" : level;
    }

    public String getMessage() {
        if (statusInfo != null && statusInfo.getMessage() != null) {
            return statusInfo.getMessage();
        }
        return (message == null) ? "" : message;
    }

    public String getStatus() {

        if (statusInfo != null && statusInfo.getStatus() != null)
            return statusInfo.getStatus();
        return (status == null) ? "" : status;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    /**
     * Copies statusInfo's status, level and message over the top-level fields, nulls included, so
     * toString afterwards shows them; for example, a nested "SUCCESS" with a null top-level status
     * gives true.
     */
    public boolean isSuccessful() {
        if (statusInfo != null) {
            status = statusInfo.getStatus();
            level = statusInfo.getLevel();
            message = statusInfo.getMessage();
        }

        return status != null && status.equalsIgnoreCase("success");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public String toString() {
        return "CommonAttributes{" +
                "status='" + status + '\'' +
                ", level='" + level + '\'' +
                ", message='" + message + '\'' +
                ", statusInfoDto=" + statusInfo +
                '}';
    }
}
