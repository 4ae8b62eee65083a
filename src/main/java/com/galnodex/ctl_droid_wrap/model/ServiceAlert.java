package com.galnodex.ctl_droid_wrap.model;

/** A service alert of the account's area (an outage is one): its date. */
public class ServiceAlert {
    /**
     * The date as the service sent it. Nothing here parses it.
     */
    private String date;

    public String getDate() {
        return date;
    }
}
