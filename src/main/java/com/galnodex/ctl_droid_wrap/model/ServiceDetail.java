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
}
