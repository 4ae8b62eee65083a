package com.galnodex.ctl_droid_wrap.adapter.connecteddevices;

import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;

import java.util.Comparator;

/** Orders devices by device type, ignoring case (no type last); while the WAN is down, paused devices go last. */
public class TypeSortComparator implements Comparator<ConnectedDevice> {
    private final boolean wanAvailable;

    public TypeSortComparator(boolean wanAvailable) {
        this.wanAvailable = wanAvailable;
    }

    @Override
    public int compare(ConnectedDevice left, ConnectedDevice right) {
        // Paused state only counts while the WAN is down.
        if (!wanAvailable && left.isPaused() != right.isPaused()) {
            return left.isPaused() ? 1 : -1;
        }
        String leftType = left.getDeviceType() == null ? "\uffff" : left.getDeviceType();
        String rightType = right.getDeviceType() == null ? "\uffff" : right.getDeviceType();
        return leftType.compareToIgnoreCase(rightType);
    }
}
