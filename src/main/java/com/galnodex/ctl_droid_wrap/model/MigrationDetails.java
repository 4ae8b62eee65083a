package com.galnodex.ctl_droid_wrap.model;

/** The account's migration to the new billing system, with its status (e.g. "PENDING"). */
public class MigrationDetails {
    /**
     * Each level of data, migration and status can be null, so check them in turn.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Migration migration;

        public Migration getMigration() {
            return migration;
        }
    }

    public static class Migration {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
