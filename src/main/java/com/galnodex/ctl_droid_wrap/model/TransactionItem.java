package com.galnodex.ctl_droid_wrap.model;

/**
 * One transaction of a prepaid account's history: its date, type, description and amount. Items
 * sort newest first.
 */
public class TransactionItem implements Comparable<TransactionItem> {
    private PaymentDate paymentDate;
    private String type;
    private String description;
    private double amount;

    public PaymentDate getPaymentDate() {
        return paymentDate;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Compares other against this, so the larger key, the later date, comes first.
     */
    @Override
    public int compareTo(TransactionItem other) {
        return Long.compare(sortKey(other), sortKey(this));
    }

    /**
     * The key is year * 10000 + month * 100 + day, so year 2, month 3, day 4 gives 20304. Month
     * and day under 100 never spill into the year.
     */
    private static long sortKey(TransactionItem item) {
        PaymentDate date = item.paymentDate;
        // A missing date, or a missing part, counts as 0, so undated items sort after every dated
        // one.
        if (date == null) {
            return 0;
        }
        return (date.year == null ? 0 : date.year) * 10000L + (date.month == null ? 0 : date.month) * 100L
                + (date.day == null ? 0 : date.day);
    }

    /** A transaction's date as the server sends it: year, month and day. */
    public static class PaymentDate {
        private Integer year;
        private Integer month;
        private Integer day;

        public Integer getYear() {
            return year;
        }

        public Integer getMonth() {
            return month;
        }

        public Integer getDay() {
            return day;
        }
    }
}
