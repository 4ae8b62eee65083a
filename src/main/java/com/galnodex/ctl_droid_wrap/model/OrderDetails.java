package com.galnodex.ctl_droid_wrap.model;

/**
 * The account's open order as the older settings screens check it: while its status is PENDING
 * the settings footer stays hidden.
 */
public class OrderDetails {
    private Order order;

    public OrderDetails(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    /** The order; its status answers under each of the names the screens read it by. */
    public static class Order {
        private String status;

        public Order(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /** The order's status block: the order itself, which holds the status. */
        public Order getStatusInfo() {
            // Returns this order, so getStatusInfo().getStatus() and getDetails().getStatus() read
            // the same field as getStatus().
            return this;
        }

        /** The order's details: the order itself, which holds the status. */
        public Order getDetails() {
            return this;
        }
    }

    /** The order is still open: it has a status other than completed or cancelled. */
    public boolean isActive() {
        // A missing order, or one with no status, counts as not active.
        String status = order != null ? order.getStatus() : null;
        // Compared ignoring case, so "Completed" and "completed" both end the order. Any other
        // status, PENDING included, counts as active.
        return status != null && !status.equalsIgnoreCase("COMPLETED") && !status.equalsIgnoreCase("CANCELLED");
    }
}
