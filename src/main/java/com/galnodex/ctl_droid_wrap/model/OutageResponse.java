package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The service outages reported for the account's area (the overview's outage alert). */
public class OutageResponse {
    private List<Outage> outages;

    public List<Outage> getOutages() {
        return outages;
    }

    /** One outage: its id, its date and whether the user opened its details. */
    public static class Outage {
        private String outageId;
        private String date;
        private transient boolean viewed;

        public String getOutageId() {
            return outageId;
        }

        public String getDate() {
            return date;
        }

        public boolean isViewed() {
            return viewed;
        }

        public void setViewed(boolean viewed) {
            this.viewed = viewed;
        }
    }
}
