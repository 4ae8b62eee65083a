/*
 * Gson target for one profile. It holds the profile's id, name, protection level, paused state,
 * device count and assigned device list, plus a selection flag. Two fields have non-default
 * initial values, which tells a missing key apart from a real value. The isSelected flag is read
 * and written under the same key as the other fields, so it round-trips through JSON with them.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class McafeeProfileModel {

    /**
     * Starts as an empty string, so a reply that omits id still gives a non-null value to string
     * methods.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name;
    /**
     * Starts at -1, so an omitted count stays -1 and can be told apart from a profile that really
     * has 0 devices. For example, a reply without numberOfDevices returns -1 from
     * getNumberOfDevices.
     */
    @SerializedName("numberOfDevices")
    private int numberOfDevices = -1;
    /**
     * The wire key is snake_case, protection_level, while the Java field is camelCase. The
     * annotation keeps the two in line.
     */
    @SerializedName("protection_level")
    private String protectionLevel;
    @SerializedName("paused")
    private boolean paused;
    /**
     * Stays null when the key is missing. AllProfileDevicesDto keeps unassigned devices in a
     * separate list.
     */
    @SerializedName("assignedDevices")
    private ArrayList<McafeeDeviceModel> assignedDevices;
    /**
     * The key is isSelected and the setter is setSelected. A missing key reads as false.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    public ArrayList<McafeeDeviceModel> getAssignedDevices() {
        return assignedDevices;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfDevices() {
        return numberOfDevices;
    }

    public String getProtectionLevel() {
        return protectionLevel;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssignedDevices(ArrayList<McafeeDeviceModel> assignedDevices) {
        this.assignedDevices = assignedDevices;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setProtectionLevel(String protectionLevel) {
        this.protectionLevel = protectionLevel;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
