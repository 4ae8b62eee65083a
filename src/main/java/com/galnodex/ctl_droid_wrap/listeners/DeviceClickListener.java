package com.galnodex.ctl_droid_wrap.listeners;

/** A tap on a device row of the older device lists, with the row's item. */
public interface DeviceClickListener<T> {
    void onDeviceClicked(T device);
}
