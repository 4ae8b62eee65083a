package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The home-network profiles answer: the profiles, the devices in none, and the pause state. */
public class AddProfileResponse {
    private Data data;
    private ModemInfoResponse.Status status;

    /** The status block: result "success" when the request was applied. */
    public ModemInfoResponse.Status getStatus() {
        return status;
    }

    public ModemInfoResponse.Status getResponseStatus() {
        return status;
    }

    public String getResult() {
        return status != null ? status.getResult() : null;
    }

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
    
        public boolean isPaused() {
            return allPaused;
        }

        public List<DeviceGroup> getGroups() {
            return deviceGroups;
        }

        public List<DeviceGroup> getProfiles() {
            return deviceGroups;
        }

        public List<DeviceEntry> getUnassignedDevices() {
            return ungroupedDevices;
        }
    }
}
