package com.galnodex.ctl_droid_wrap.response;

/** The status block of a back-end answer: "success" or "failure" and a message. */
public class StatusInfo {
    /**
     * Null until set from the answer; callers compare it as text.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
