package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The service outages reported for the account's area (the overview's outage alert). */
public class OutageResponse {
    /**
     * Null when the answer has no outage list.
     */
    private List<Outage> outages;

    public List<Outage> getOutages() {
        return outages;
    }

    /** One outage: its id, its date and whether the user opened its details. */
    public static class Outage extends ServiceAlert {
        private String outageId;
        /**
         * Transient, so it is left out of the class's serialized form and starts false on every
         * new outage object. It holds only local state.
         */
        private transient boolean viewed;

        public String getOutageId() {
            return outageId;
        }


        private String wtn;
        private String duration;
        private String startDate;
        /**
         * Transient like viewed: it is local state, and each new outage object starts with it
         * false.
         */
        private transient boolean notified;

        /** The line the outage affects. */
        public String getWtn() {
            return wtn;
        }

        /** How long the outage has lasted, in minutes. */
        public String getDuration() {
            return duration;
        }

        public String getStartDate() {
            return startDate;
        }

        /** The user opened the outage's local notification. */
        public boolean isNotified() {
            return notified;
        }

        public void setNotified(boolean notified) {
            this.notified = notified;
        }

        public boolean isViewed() {
            return viewed;
        }

        public void setViewed(boolean viewed) {
            this.viewed = viewed;
        }

        /** The same as isViewed (the prepaid overview's name). */
        public boolean isRead() {
            return viewed;
        }

        public void setRead(boolean read) {
            // Writes the same field as setViewed, so marking an outage read also marks it viewed.
            this.viewed = read;
        }

        /** The same as getStartDate (the prepaid overview's name). */
        public String getStartTime() {
            return startDate;
        }
    }
}
