package com.galnodex.ctl_droid_wrap.model;

/**
 * The outage notification details (getMelleMexNotificationDetails.do): the answer's status and
 * message, the outage id and the user's sign-ups (SMS, email, call back) for its resolution.
 */
public class OutageDetailsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The same block as getData (the screen reads the sign-ups under this name). */
    public Data getDetails() {
        // Returns the same object as getData, not a copy.
        return data;
    }

    public static class Data {
        private String status;
        private String message;
        private String outageId;
        /**
         * May be null, and the empty-string defaults below do not cover a missing block.
         */
        private Subscriptions subscriptions;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getOutageId() {
            return outageId;
        }

        public Subscriptions getSubscriptions() {
            return subscriptions;
        }
    }

    /** Where the resolution notice goes; "" where the user has not signed up. */
    public static class Subscriptions {
        private String smsNumber;
        private String email;
        private String callbackTn;

        public String getSmsNumber() {
            // Null becomes "", so callers test for emptiness, not null, to see that no sign-up
            // exists.
            return smsNumber == null ? "" : smsNumber;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getCallbackTn() {
            return callbackTn == null ? "" : callbackTn;
        }
    }
}
