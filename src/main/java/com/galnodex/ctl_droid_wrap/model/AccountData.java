package com.galnodex.ctl_droid_wrap.model;

/** The loaded data of the managed account. */
public class AccountData {
    /**
     * Private fields with no setters: only a reflective parser fills them, and any key the answer
     * lacks leaves null or false.
     */
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    // The modem lookup's answer (lookUpModemDataBySerialNoOrMacId.do), as the self-install screens read it.
    private Status status;
    /**
     * responseStatus and status share the Status type; a reader of one name gets null when the
     * answer used the other key.
     */
    private Status responseStatus;
    private ModemData modemData;
    /**
     * Likewise, data and modemData are both ModemData, read under different names.
     */
    private ModemData data;
    private DueDateInfo dueDateInfo;

    /** The lookup's result (success or failure) with its message and error details. */
    public Status getStatus() {
        return status;
    }

    /** The status block under the name the first interstitial reads (code, message, error details). */
    public Status getResponseStatus() {
        return responseStatus;
    }

    /** The modem as the lookup found it. */
    public ModemData getModemData() {
        return modemData;
    }

    /** The modem under the name the first interstitial reads. */
    public ModemData getData() {
        return data;
    }

    /** When the order promised the service (the first interstitial shows it). */
    public DueDateInfo getDueDateInfo() {
        return dueDateInfo;
    }

    /**
     * The type behind both status and responseStatus; any part may be null.
     */
    public static class Status {
        private String result;
        private String code;
        private String message;
        private ErrorDetails errorDetails;

        public String getResult() {
            return result;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public ErrorDetails getErrorDetails() {
            return errorDetails;
        }
    }

    /**
     * ErrorDetails may be absent, so check getErrorDetails before reading its texts.
     */
    public static class ErrorDetails {
        private String errorMessage;
        private String errorTitle;
        private String errorDescription;
        private String reason;

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * The type behind both modemData and data.
     */
    public static class ModemData {
        private boolean firmwareUpgradeRequired;
        private boolean firmwareAvailable;
        private String status;

        /**
         * Primitive booleans: a missing key reads as false, the same as an explicit false.
         */
        public boolean isFirmwareUpgradeRequired() {
            return firmwareUpgradeRequired;
        }

        public boolean isFirmwareAvailable() {
            return firmwareAvailable;
        }

        public String getStatus() {
            return status;
        }

        private java.util.List<HelpLinkInfo> ssidList;
        private String wtn;
        /**
         * Kept as ArrayList, the type AccountInfo2's constructors take, so it passes without
         * copying.
         */
        private java.util.ArrayList<String> encryptionModes;

        /** The modem's Wi-Fi networks (the first, and the 5 GHz one when there is one). */
        public java.util.List<HelpLinkInfo> getSsidList() {
            return ssidList;
        }

        /** The line the modem serves. */
        public String getWtn() {
            return wtn;
        }

        /** The encryption modes the modem offers. */
        public java.util.ArrayList<String> getEncryptionModes() {
            return encryptionModes;
        }
    }

    /**
     * The promised date stays the text the server sent; nothing here parses it.
     */
    public static class DueDateInfo {
        private String promisedDueDate;

        public String getPromisedDueDate() {
            return promisedDueDate;
        }
    }

    // The post-EULA answer (startBelreNiaPostEula.do): the activated order with the modem's networks.
    private Order order;

    /**
     * Null unless the answer carried an order; check before calling getNetworks.
     */
    public Order getOrder() {
        return order;
    }

    public static class Order {
        private java.util.List<WifiNetworkInfo> networks;
        /**
         * Boolean wrappers keep three states. Unboxing a null one in a condition throws
         * NullPointerException, so test with Boolean.TRUE.equals.
         */
        private Boolean verified;
        private Boolean showPreviewFeature;
        private String productType;
        private String billingSystem;
        private String regionCode;
        private String locationCode;

        /** The modem's Wi-Fi networks (2.4 GHz first, then 5 GHz when it has one). */
        public java.util.List<WifiNetworkInfo> getNetworks() {
            return networks;
        }

        /** The installed modem is the one the order expected (null when not checked). */
        public Boolean getVerified() {
            return verified;
        }

        public Boolean getShowPreviewFeature() {
            return showPreviewFeature;
        }

        public String getProductType() {
            return productType;
        }

        public String getBillingSystem() {
            return billingSystem;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getLocationCode() {
            return locationCode;
        }
    }

    // The account the installed modem serves, as the self-install end screens read it.
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details {
        /**
         * prepaid and accountVerified are Boolean for the same reason: null means not said.
         */
        private Boolean prepaid;
        private String payType;
        private String accountNumber;
        private String provider;
        private String unit;
        /**
         * lines may be null or shorter than two; check the size before reading the second.
         */
        private java.util.List<Line> lines;
        private Boolean accountVerified;

        /** The account is verified as the modem's (null when the answer did not say). */
        public Boolean getAccountVerified() {
            return accountVerified;
        }

        public Boolean getPrepaid() {
            return prepaid;
        }

        /** POST_PAY or PRE_PAY. */
        public String getPayType() {
            return payType;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /** The billing system: CRIS or ENS. */
        public String getProvider() {
            return provider;
        }

        public String getUnit() {
            return unit;
        }

        /** The modem's network names (the first line, and a second one when it has two bands). */
        public java.util.List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private String value;

        public String getValue() {
            return value;
        }
    }

    // The managed account's holder, as the prepaid feedback form sends it along.
    private String customerName;
    private String phoneNumber;
    private String email;
    private String userName;
    private String displayName;

    public String getCustomerName() {
        return customerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    private BillingAccountInfo billingAccount;

    /** The managed account's billing account (its id and status; PENDING while set up). */
    public BillingAccountInfo getBillingAccount() {
        return billingAccount;
    }

    public static class BillingAccountInfo {
        /**
         * Each level may be null: check account before reading accountId or status.
         */
        private BillingAccountRef account;

        public BillingAccountRef getAccount() {
            return account;
        }
    }

    public static class BillingAccountRef {
        private String accountId;
        private String status;

        public String getAccountId() {
            return accountId;
        }

        public String getStatus() {
            return status;
        }
    }
}
