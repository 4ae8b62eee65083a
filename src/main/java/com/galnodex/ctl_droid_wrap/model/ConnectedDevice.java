package com.galnodex.ctl_droid_wrap.model;

/** A device connected to the modem, with its pause state. */
public class ConnectedDevice {
    private String macAddress;
    private boolean paused;
    private String pauseStatus;

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }
}
