/*
 * Holds a decoded reply in three layers: the outer object wraps a Result with a status and a
 * message, and that Result can carry an Error with a message, a title and a description. Nothing
 * in these classes assigns the fields, so every getter returns null until the object is filled
 * from outside.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The answer of personalizeWifi.do: its result status, message and error. */
public class PersonalizeResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String status;
        private String message;
        /**
         * This may be null, so reading error text means null-checking first the result and then
         * the error.
         */
        private Error error;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public Error getError() {
            return error;
        }
    }

    public static class Error {
        private String errorMessage;
        private String errorTitle;
        private String errorDescription;

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public String getErrorDescription() {
            return errorDescription;
        }
    }
}
