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
    }
}
