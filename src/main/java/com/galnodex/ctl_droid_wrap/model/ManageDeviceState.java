package com.galnodex.ctl_droid_wrap.model;

/** The device-group screen's state: the device is in a group, and the pick changed (save is on); its binding redraws on each change. */
public class ManageDeviceState extends androidx.databinding.BaseObservable {
    private boolean deviceLinked;
    private boolean dirty;

    public boolean isDeviceLinked() {
        return deviceLinked;
    }

    public void setDeviceLinked(boolean deviceLinked) {
        this.deviceLinked = deviceLinked;
        // Every setter calls notifyChange, even when the value is unchanged, and that redraws all
        // bound fields.
        notifyChange();
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        notifyChange();
    }
}
