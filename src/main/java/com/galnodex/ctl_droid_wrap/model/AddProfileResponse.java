package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The home-network profiles answer: the profiles, the devices in none, and the pause state. */
public class AddProfileResponse {
    /**
     * Null when the answer has no data block; status may also be null.
     */
    private Data data;

    public AddProfileResponse() {
    }

    /** An answer holding just the given group list (the session's list before any was loaded). */
    public AddProfileResponse(Data data) {
        this.data = data;
    }
    private ModemInfoResponse.Status status;

    /** The status block: result "success" when the request was applied. */
    public ModemInfoResponse.Status getStatus() {
        return status;
    }

    /**
     * getResponseStatus, getResult and getStatusInfo return the same status block as getStatus.
     */
    public ModemInfoResponse.Status getResponseStatus() {
        return status;
    }

    public ModemInfoResponse.Status getResult() {
        return status;
    }

    public ModemInfoResponse.Status getStatusInfo() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements InternetAccessState {
        private boolean allPaused;
        private List<DeviceGroup> deviceGroups;
        private List<DeviceEntry> ungroupedDevices;
        private DeviceGroup addedProfile;

        public boolean isAllPaused() {
            return allPaused;
        }

        public List<DeviceGroup> getDeviceGroups() {
            return deviceGroups;
        }

        public List<DeviceEntry> getUngroupedDevices() {
            return ungroupedDevices;
        }
    
        /**
         * The same as isAllPaused.
         */
        public boolean isPaused() {
            return allPaused;
        }

        /**
         * getGroups and getProfiles return the same list as getDeviceGroups. getEntries and
         * getUnassignedDevices return the same list as getUngroupedDevices. Either list is null
         * when the answer omits it.
         */
        public List<DeviceGroup> getGroups() {
            return deviceGroups;
        }

        public List<DeviceGroup> getProfiles() {
            return deviceGroups;
        }

        public List<DeviceEntry> getUnassignedDevices() {
            return ungroupedDevices;
        }

        public List<DeviceEntry> getEntries() {
            return ungroupedDevices;
        }

        /** Puts a group (one just created) into the group list. */
        public void addGroup(DeviceGroup group) {
            // An answer without groups leaves the list null, so it is created here before the
            // first group can be added.
            if (deviceGroups == null) {
                deviceGroups = new java.util.ArrayList<>();
            }
            // There is no duplicate check: adding the same group twice lists it twice.
            deviceGroups.add(group);
        }

        /** The group an add-group request created (in that request's answer only). */
        public DeviceGroup getAddedProfile() {
            return addedProfile;
        }
    }
}
