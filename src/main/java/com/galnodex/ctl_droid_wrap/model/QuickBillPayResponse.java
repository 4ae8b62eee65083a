package com.galnodex.ctl_droid_wrap.model;

/**
 * The quick-bill-pay account check (validateQBPAccount.do): the account's billing data, the call's
 * status and, on failure, the error text.
 */
public class QuickBillPayResponse {
    /**
     * A block the answer omits stays null. Error text is only expected on failure.
     */
    private Data data;
    private Status status;
    private String error;

    public Data getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    /**
     * The call's status as a single string value.
     */
    public static class Status {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /** The account as billing knows it; accountType "c" marks a number that changed to accountNumber. */
    public static class Data {
        private String accountNumber;
        private String originalAccountNumber;
        private String accountType;
        private String accountStatus;
        private String customerName;
        /**
         * Amounts stay as the text the service sent, and nothing here parses them.
         */
        private String amountDue;
        private String billedAmount;
        private String billingSystem;
        /**
         * Missing booleans read as false. An answer without zipRequired therefore asks for no ZIP
         * or SSN check, and one without autoPayEnrolled reads as not enrolled.
         */
        private boolean autoPayEnrolled;
        private boolean zipRequired;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getOriginalAccountNumber() {
            return originalAccountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccountStatus() {
            return accountStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getAmountDue() {
            return amountDue;
        }

        public String getBilledAmount() {
            return billedAmount;
        }

        public String getBillingSystem() {
            return billingSystem;
        }

        public boolean isAutoPayEnrolled() {
            return autoPayEnrolled;
        }

        /** The billing ZIP or last four of the SSN must be checked before paying (a prepaid account). */
        public boolean isZipRequired() {
            return zipRequired;
        }
    }
}
