package com.galnodex.ctl_droid_wrap.model;

/** One message of an API error's details. */
public class ErrorMessage {
    /**
     * Null when an entry carries no "text" key.
     */
    private String text;

    public String getText() {
        return text;
    }
}
