package com.galnodex.ctl_droid_wrap.model;

/** One labelled value of a prepaid product (for example "Display Down Speed" or the phone number). */
public class ServiceDetail {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    // ---- Added by products: the phone page finds the phone number by its key ----
    private String key;

    /** The detail's code (for example "VOIPTN", the digital home phone number). */
    public String getKey() {
        return key;
    }
}
