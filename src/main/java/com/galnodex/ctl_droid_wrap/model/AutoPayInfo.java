package com.galnodex.ctl_droid_wrap.model;

/** Whether the account pays its bills by AutoPay; the AutoPay screen updates it on enrol/stop. */
public class AutoPayInfo {
    /**
     * Defaults to false, so an account reads as not enrolled until set.
     */
    private boolean enrolled;

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
}
