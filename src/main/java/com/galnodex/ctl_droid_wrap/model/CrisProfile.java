package com.galnodex.ctl_droid_wrap.model;

/**
 * The profile a CTLID sign-in (or a special account) is served from: its profile info names the
 * billing system the account is on, which picks the contact numbers the contact screen lists.
 */
public class CrisProfile {
    /**
     * Stored as passed, possibly null; with no setter it is fixed at construction.
     */
    private ProfileInfo profileInfo;

    public CrisProfile(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }
}
