/*
 * Gson target that splits devices into profiles, each of which carries its own assigned devices,
 * and devices that sit in no profile. It also holds one flag for whether every profile is paused.
 * The two lists are defaulted differently, so callers must treat them differently.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllProfileDevicesDto {

    /**
     * Starts as an empty list. If the key is missing, getProfiles returns an empty list rather
     * than null, so a caller can loop over it without a null check.
     */
    @SerializedName("profiles")
    private ArrayList<McafeeProfileModel> profiles = new ArrayList<>();

    /**
     * Starts as null and stays null when the key is missing. Unlike profiles, callers must check
     * it before they iterate.
     */
    @SerializedName("unassignedDevices")
    private ArrayList<McafeeDeviceModel> unassignedDevices = null;

    @SerializedName("allProfilesPause")
    private boolean allProfilesPause;

    public ArrayList<McafeeProfileModel> getProfiles() {
        return profiles;
    }

    public ArrayList<McafeeDeviceModel> getUnassignedDevices() {
        return unassignedDevices;
    }

    public boolean isAllProfilesPause() {
        return allProfilesPause;
    }

    public void setAllProfilesPause(boolean allProfilesPause) {
        this.allProfilesPause = allProfilesPause;
    }

    public void setProfiles(ArrayList<McafeeProfileModel> profiles) {
        this.profiles = profiles;
    }

    public void setUnassignedDevices(ArrayList<McafeeDeviceModel> unassignedDevices) {
        this.unassignedDevices = unassignedDevices;
    }
}
