package com.galnodex.ctl_droid_wrap.model;

/** A navigation the user asked for on a screen (back). */
public class NavigationEvent {
    /** Back to the previous screen. */
    public static final String BACK = "BACK";

    private final String destination;

    /**
     * destination is free text; compare it with equals. BACK is the only value defined here.
     */
    public NavigationEvent(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
