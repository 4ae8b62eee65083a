package com.galnodex.ctl_droid_wrap.model;

/** One status entry of an account (e.g. "ACTIVE", "SUSPENDED"). */
public class StatusItem {
    /**
     * Set once by the constructor. There is no setter.
     */
    private String status;

    public StatusItem(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
