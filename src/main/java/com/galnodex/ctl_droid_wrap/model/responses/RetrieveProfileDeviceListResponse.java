/*
 * Carries two parsed objects next to the common API attributes: every profile with its devices,
 * and the latest security profile. Each is read from the key in its @SerializedName.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.AllProfileDevicesDto;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.McafeeProfileModel;
import com.google.gson.annotations.SerializedName;

/**
 * Profiles with their devices, and the most recent profile.
 */
public class RetrieveProfileDeviceListResponse extends CommonNetworkApiAttributes {

    @SerializedName("allProfilesDevices")
    private AllProfileDevicesDto allProfilesDevices;

    /**
     * Read from latestMcafeeProfile, separately from allProfilesDevices. Either one may be null
     * when its key is missing.
     */
    @SerializedName("latestMcafeeProfile")
    private McafeeProfileModel latestMcafeeProfile;

    public AllProfileDevicesDto getAllProfilesDevices() {
        return allProfilesDevices;
    }

    public McafeeProfileModel getLatestMcafeeProfile() {
        return latestMcafeeProfile;
    }
}
