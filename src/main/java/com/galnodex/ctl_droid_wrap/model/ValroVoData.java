package com.galnodex.ctl_droid_wrap.model;

/** The session's home-network groups as the group screens read them: the group list and the group created last. */
public class ValroVoData {
    /**
     * Both are final and set only by the constructor. A new group list or added group means a new
     * ValroVoData.
     */
    private final AddProfileResponse.Data profileList;
    private final DeviceGroup addedProfile;

    public ValroVoData(AddProfileResponse.Data profileList, DeviceGroup addedProfile) {
        this.profileList = profileList;
        this.addedProfile = addedProfile;
    }

    public AddProfileResponse.Data getProfileList() {
        return profileList;
    }

    public DeviceGroup getAddedProfile() {
        return addedProfile;
    }
}
