package com.galnodex.ctl_droid_wrap.model;

/**
 * The sign-in's answer (getProfile.do and the credential sign-in): its status block, the domain
 * the user signed in to ("CTLID", "34s", ...) and the user's profile.
 */
public class ProfileResponse {
    /**
     * Any of the three may be null when the answer lacks that part. Nothing here fills in
     * defaults.
     */
    private ApiResponse statusInfo;
    private String domain;
    private Profile profile;

    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    public String getDomain() {
        return domain;
    }

    public Profile getProfile() {
        return profile;
    }
}
