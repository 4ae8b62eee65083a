package com.galnodex.ctl_droid_wrap.model;

/** The reply of the modem reboot request: its status block and, when the reboot was taken, a result. */
public class RebootResponse {
    private String status;
    private String message;
    /**
     * Null unless the reboot was taken, so check status and message before reading it.
     */
    private Result result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /** What the device reported for the reboot operation. */
    public static class Result {
        /**
         * This is the device's status for the operation, separate from the outer status of the
         * request itself.
         */
        private String status;
        private String operationId;

        public String getStatus() {
            return status;
        }

        public String getOperationId() {
            return operationId;
        }
    }
}
