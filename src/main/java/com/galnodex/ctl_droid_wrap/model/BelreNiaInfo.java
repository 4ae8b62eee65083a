package com.galnodex.ctl_droid_wrap.model;

/** What the Wi-Fi self-install knows of the account being enrolled. */
public class BelreNiaInfo {
    private ProfileInfo profileInfo;

    /**
     * The profile is stored as passed, null included, and both getters return this same reference.
     */
    public BelreNiaInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    /** The same as getProfileInfo (the name the enroll screen uses). */
    public ProfileInfo getAccountInfo() {
        return profileInfo;
    }
}
