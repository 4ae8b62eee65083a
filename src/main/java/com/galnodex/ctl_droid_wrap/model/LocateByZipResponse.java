package com.galnodex.ctl_droid_wrap.model;

/** The reply of the locate-by-ZIP lookup: its status and the contact text for that area. */
public class LocateByZipResponse {
    private Status status;
    /**
     * Meaningful only when status.result is "success"; status itself can be null.
     */
    private String data;

    public Status getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    /** The status block; result is "success" when the ZIP code was found. */
    public static class Status {
        private String result;
        private String message;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }
}
