package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** A home-network profile (a group of devices) that can be paused. */
public class DeviceGroup {
    private boolean paused;
    private List<DeviceEntry> devices;

    public boolean isPaused() {
        return paused;
    }

    public List<DeviceEntry> getDevices() {
        return devices;
    }
}
