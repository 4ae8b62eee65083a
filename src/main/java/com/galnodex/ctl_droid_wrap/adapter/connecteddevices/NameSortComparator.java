package com.galnodex.ctl_droid_wrap.adapter.connecteddevices;

import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;

import java.util.Comparator;

/** Orders devices by name, ignoring case; while the modem's internet (WAN) is down, paused devices go last. */
public class NameSortComparator implements Comparator<ConnectedDevice> {
    private final boolean wanAvailable;

    public NameSortComparator(boolean wanAvailable) {
        this.wanAvailable = wanAvailable;
    }

    @Override
    public int compare(ConnectedDevice left, ConnectedDevice right) {
        // Paused state only counts while the WAN is down. When it is up, paused devices mix in by
        // name.
        if (!wanAvailable && left.isPaused() != right.isPaused()) {
            return left.isPaused() ? 1 : -1;
        }
        // String.valueOf turns a null name into the text "null", so it sorts among the n's instead
        // of throwing.
        return String.valueOf(left.getName()).compareToIgnoreCase(String.valueOf(right.getName()));
    }
}
