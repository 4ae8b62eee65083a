package com.galnodex.ctl_droid_wrap.model;

/** A device of a home-network profile. */
public class DeviceEntry {
    private String macAddress;
    private boolean paused;

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isPaused() {
        return paused;
    }
}
