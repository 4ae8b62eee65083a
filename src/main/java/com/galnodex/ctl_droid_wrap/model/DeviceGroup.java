/*
 * Carries a profile between screens as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. The device list travels as one Gson JSON string,
 * preceded by its size, with -1 marking a null list. Several getters are aliases over the same id,
 * name, description, paused and devices fields.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-network profile (a group of devices, one member of the household) that can be paused: its
 * id, name and description, and its devices. The profile screens hand it on to one another.
 */
public class DeviceGroup implements Parcelable {
    private String id;
    private String name;
    private String description;
    private boolean paused;
    private boolean selected;
    /**
     * There is no setter; only the Parcel constructor assigns it, so a group built with the
     * no-argument constructor returns null from getDevices and getEntries.
     */
    private List<DeviceEntry> devices;

    public DeviceGroup() {
    }

    /**
     * Must mirror writeToParcel: three strings, two flag bytes, the count, then the JSON;
     * reordering either side shifts every later read and corrupts the fields.
     */
    protected DeviceGroup(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        paused = in.readByte() != 0;
        selected = in.readByte() != 0;
        // The count only marks presence: -1 leaves devices null and skips the JSON read; for 0 or
        // more the entries come from the JSON, so three devices are rebuilt from the JSON, not
        // from this number.
        int count = in.readInt();
        if (count >= 0) {
            String json = in.readString();
            devices = new ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(json, DeviceEntry[].class)));
        }
    }

    public static final Creator<DeviceGroup> CREATOR = new Creator<DeviceGroup>() {
        @Override
        public DeviceGroup createFromParcel(Parcel in) {
            return new DeviceGroup(in);
        }

        @Override
        public DeviceGroup[] newArray(int size) {
            return new DeviceGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeByte((byte) (paused ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        // Writes -1 for a null list so the reader does not expect a JSON string; an empty list
        // writes 0 followed by "[]".
        dest.writeInt(devices == null ? -1 : devices.size());
        if (devices != null) {
            dest.writeString(new com.google.gson.Gson().toJson(devices));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The profile's id (the member id of the profile and schedule requests). */
    public String getId() {
        return id;
    }

    public String getProfileId() {
        return id;
    }

    public String getMemberId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return description;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isProfilePaused() {
        return paused;
    }

    /** Internet access is on (the profile is not paused). */
    public boolean isActive() {
        return !paused;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<DeviceEntry> getDevices() {
        return devices;
    }

    public List<DeviceEntry> getEntries() {
        return devices;
    }
}
