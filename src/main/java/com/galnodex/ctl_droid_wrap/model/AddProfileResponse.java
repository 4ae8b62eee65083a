package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The home-network profiles answer: the profiles, the devices in none, and the pause state. */
public class AddProfileResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean allPaused;
        private List<DeviceGroup> deviceGroups;
        private List<DeviceEntry> ungroupedDevices;

        public boolean isAllPaused() {
            return allPaused;
        }

        public List<DeviceGroup> getDeviceGroups() {
            return deviceGroups;
        }

        public List<DeviceEntry> getUngroupedDevices() {
            return ungroupedDevices;
        }
    }
}
