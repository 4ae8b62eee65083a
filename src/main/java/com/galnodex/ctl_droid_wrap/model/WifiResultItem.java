package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** One band of the modem's Wi-Fi answer: the band and its network tables. */
public class WifiResultItem {
    private Band band;
    /**
     * A list of tables, not rows. Read the rows through each table's getRows.
     */
    private List<WifiNetworkList> networkLists;

    public Band getBand() {
        return band;
    }

    public List<WifiNetworkList> getNetworkLists() {
        return networkLists;
    }

    /** A Wi-Fi band ("2.4GHz", "5GHz"). */
    public static class Band {
        private String name;

        public String getName() {
            return name;
        }
    }
}
