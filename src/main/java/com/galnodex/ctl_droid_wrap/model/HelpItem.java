package com.galnodex.ctl_droid_wrap.model;

/** A support link of the local support options (res/raw). */
public class HelpItem implements java.io.Serializable {
    /**
     * Every field must be Serializable, because the class implements java.io.Serializable.
     */
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
