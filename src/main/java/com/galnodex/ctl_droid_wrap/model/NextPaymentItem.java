package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** One invoice item of a prepaid account: the next payment or a past statement, with its charges. */
public class NextPaymentItem {
    private String id;
    private String type;
    /**
     * Amounts the reply leaves out read as 0.0.
     */
    private double amount;
    /**
     * Null when the item carries no charges.
     */
    private List<StatementChargeLine> charges;

    public String getId() {
        return id;
    }

    /** "NextPayment" for the coming payment; other types are past statements. */
    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public List<StatementChargeLine> getCharges() {
        return charges;
    }

    /**
     * Null when absent; a present block without a year reads as year 0.
     */
    private StatementDate statementDate;
    private double previousBalance;
    private double payments;
    private double adjustments;
    /**
     * Stored as given, not computed from the balance, payments and adjustments; nothing here
     * checks that they add up.
     */
    private double totalDue;

    /** The statement's date (its year and "MM/dd/yyyy" text). */
    public StatementDate getStatementDate() {
        return statementDate;
    }

    public double getPreviousBalance() {
        return previousBalance;
    }

    public double getPayments() {
        return payments;
    }

    public double getAdjustments() {
        return adjustments;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public static class StatementDate {
        private int year;
        private String date;

        public int getYear() {
            return year;
        }

        public String getDate() {
            return date;
        }
    }
}
