/*
 * Pairs the reply's status block (an ApiResponse) with the early-life order data. getStatusInfo
 * and getOrderDetails each return null when the reply omits that part. OrderDetails has only
 * getters, so its values arrive only when the reply is read in. Its strings stay null and
 * techInstall stays false for absent keys.
 */
package com.galnodex.ctl_droid_wrap.model;

/** An early-life order's details (getBeltaRoAccessProductOrderDetails.do) with their status block. */
public class ValidationResponse {
    private ApiResponse statusInfo;
    private OrderDetails orderDetails;

    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public static class OrderDetails {
        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }

        // ---- Added by legacy-bills: what the early-life overview shows of the order ----
        private String activationDeadlineDate;
        private String appointmentDate;
        /**
         * A separate key from accountNumber. Neither is derived from the other here.
         */
        private String billingNumber;
        /**
         * Three fixed message slots read in order, first to third, rather than a list. A reply
         * with fewer messages leaves the later slots null.
         */
        private String firstOverviewMessage;
        private String secondOverviewMessage;
        private String thirdOverviewMessage;
        /**
         * The dates and the time range stay as the server's strings. Nothing in this class parses
         * or checks their format.
         */
        private String installationDate;
        private String installationTimeRange;
        private String modemDeliveryDate;
        private String orderNumber;
        private String orderStatus;
        private String serviceAddress;
        private String serviceStartDate;
        private String shipmentInfo;
        private String trackingNumber;
        /**
         * A missing key reads the same as an explicit false.
         */
        private boolean techInstall;

        public String getActivationDeadlineDate() {
            return activationDeadlineDate;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getBillingNumber() {
            return billingNumber;
        }

        public String getFirstOverviewMessage() {
            return firstOverviewMessage;
        }

        public String getSecondOverviewMessage() {
            return secondOverviewMessage;
        }

        public String getThirdOverviewMessage() {
            return thirdOverviewMessage;
        }

        public String getInstallationDate() {
            return installationDate;
        }

        public String getInstallationTimeRange() {
            return installationTimeRange;
        }

        public String getModemDeliveryDate() {
            return modemDeliveryDate;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServiceAddress() {
            return serviceAddress;
        }

        public String getServiceStartDate() {
            return serviceStartDate;
        }

        public String getShipmentInfo() {
            return shipmentInfo;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public boolean isTechInstall() {
            return techInstall;
        }
    }
}
