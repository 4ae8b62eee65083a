package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import app.ui.ErrorHolder;

/**
 * Message about the result of an operation of {@link GroupDetailsViewModel}. The naming represents
 * the status of an operation instead of a state.
 */

public abstract class GroupDetailsMessage extends ErrorHolder {
        /**
         * Toggle state while pause : Request failure
         */
        static final int SEC_WIFI_PROF_PAUSE_TOGGLE_FAIL_CODE = 5;

        /**
         * Loading the access schedule failed.
         */
        static final int SEC_WIFI_LOAD_ACCESS_SCHEDULE_FAIL_CODE = 15;
        /**
         * Refreshing the group details failed.
         */
        static final int GROUP_REFRESH_CODE_ERROR_IN_LIST_FETCH = 10;

        /**
         * Error code for FetchAssignedDevicesStatus.
         */
        static final int FETCH_ASSIGNED_DEVICES_ERROR = 30;

        /**
         * The access schedule was loaded.
         */
        static final int SEC_WIFI_LOAD_ACCESS_SCHEDULE_SUCCESS_CODE = 20;

        /**
         * The successful policy toggle from fetchAssignedDevicesStatus.
         */
        static final int FETCH_ASSIGNED_DEVICES_SUCCESS_CODE = 25;

        /**
         * statusCode stays 0 when only a cause is posted, as for the offline case and handled
         * errors; 0 matches none of the codes above.
         */
        public static class MessageUpdate extends GroupDetailsMessage {
                /**
                 * Status code of the operation.
                 */
                int statusCode;
        }
}
