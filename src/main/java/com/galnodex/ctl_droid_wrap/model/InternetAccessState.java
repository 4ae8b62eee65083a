package com.galnodex.ctl_droid_wrap.model;

/** Whether internet access of all the home-network groups is paused (the manage-groups screen's pause button). */
public interface InternetAccessState {
    /**
     * Read-only here; only the implementation changes the paused state.
     */
    boolean isPaused();
}
