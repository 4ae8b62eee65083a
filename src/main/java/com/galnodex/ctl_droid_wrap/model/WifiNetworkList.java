package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** One band's Wi-Fi networks as the modem's table gives them: one row each (column 1 the SSID, column 11 "1" when enabled). */
public class WifiNetworkList {
    /**
     * Values stay strings. The enabled column holds "1", not a boolean.
     */
    private List<List<String>> rows;

    public List<List<String>> getRows() {
        return rows;
    }
}
