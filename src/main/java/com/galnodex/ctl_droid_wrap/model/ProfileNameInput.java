package com.galnodex.ctl_droid_wrap.model;

/** The group-name form of the create-group and change-group-name screens: the typed name and the name last saved. */
public class ProfileNameInput {
    private String profileName = "";
    private String savedName = "";

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        // A null name becomes "", so getProfileName and getGroupName never return null.
        this.profileName = profileName == null ? "" : profileName;
    }

    /** The same as getProfileName (the create screen's name). */
    public String getGroupName() {
        return profileName;
    }

    public String getSavedName() {
        return savedName;
    }

    public void setSavedName(String savedName) {
        // A null saved name becomes "" for the same reason, so comparing it with the typed name
        // needs no null check.
        this.savedName = savedName == null ? "" : savedName;
    }
}
