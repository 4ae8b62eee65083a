package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The outage service's answer for an account: the outages in its area, each marked read once the user opened it. */
public class OutageInfoResponse {
    private List<Outage> outages;

    public List<Outage> getOutages() {
        return outages;
    }

    public static class Outage {
        private String outageId;
        private String startTime;
        private boolean read;

        public String getOutageId() {
            return outageId;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
