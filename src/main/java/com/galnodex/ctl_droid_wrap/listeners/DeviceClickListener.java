package com.galnodex.ctl_droid_wrap.listeners;

/** A tap on a device row of the older device lists, with the row's item. */
public interface DeviceClickListener<T> {
    /**
     * Empty by default; onDeviceClick leads here, so overriding this one catches both names.
     */
    default void onDeviceClicked(T device) {
    }

    /** The same tap (the connected-devices list's name). */
    default void onDeviceClick(T device) {
        onDeviceClicked(device);
    }
}
