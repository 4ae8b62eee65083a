package com.galnodex.ctl_droid_wrap.model;

/** The state of the current sign-in. */
public class LoginInfo {
    /**
     * Stays false until setProfileLoaded(true) is called.
     */
    private boolean profileLoaded;

    public boolean isProfileLoaded() {
        return profileLoaded;
    }

    public void setProfileLoaded(boolean profileLoaded) {
        this.profileLoaded = profileLoaded;
    }
}
