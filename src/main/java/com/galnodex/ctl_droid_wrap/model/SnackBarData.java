/*
 * Bundles a success flag, a message and an action label. The no-argument constructor gives false
 * with empty strings. The two-argument constructor sets the flag and message and leaves the action
 * label empty until setActionText is called.
 */
package com.galnodex.ctl_droid_wrap.model;

public class SnackBarData {
    boolean isSuccess = false;
    String message = "";
    String actionText = "";

    public SnackBarData() {
    }

    public SnackBarData(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public String getActionText() {
        return actionText;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named setStatus, but it writes the same flag that isSuccess reads.
     */
    public void setStatus(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
