package com.galnodex.ctl_droid_wrap.model;

/** Account information of the older screens. */
public class AccountInfo {

    /** The support numbers for the signed-in account: internet, phone, billing and repair lines. */
    public static class AccountNumbers {
        /**
         * Four independent numbers; the option and service getters below read none of them.
         */
        private String internetNumber;
        private String phoneNumber;
        private String billingNumber;
        private String repairNumber;

        public String getInternetNumber() {
            return internetNumber;
        }

        public void setInternetNumber(String internetNumber) {
            this.internetNumber = internetNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getBillingNumber() {
            return billingNumber;
        }

        public void setBillingNumber(String billingNumber) {
            this.billingNumber = billingNumber;
        }

        public String getRepairNumber() {
            return repairNumber;
        }

        public void setRepairNumber(String repairNumber) {
            this.repairNumber = repairNumber;
        }

        // ---- Added by products: the lines the products screens call and list ----
        private String supportNumber;

        public String getSupportNumber() {
            return supportNumber;
        }

        /**
         * Setting this changes every option and service getter below at once, since they all
         * return it.
         */
        public void setSupportNumber(String supportNumber) {
            this.supportNumber = supportNumber;
        }

        /** The internet line of the support options list: the support line. */
        public String getInternetOptionNumber() {
            return supportNumber;
        }

        /** The phone line of the support options list: the support line. */
        public String getPhoneOptionNumber() {
            return supportNumber;
        }

        public String getInternetServiceNumber() {
            return supportNumber;
        }

        /** The internet service line of a CX account: the support line. */
        public String getCxInternetServiceNumber() {
            return supportNumber;
        }

        public String getPhoneServiceNumber() {
            return supportNumber;
        }

        public String getTvNumber() {
            return supportNumber;
        }

        public String getDirectTvNumber() {
            return supportNumber;
        }

        public String getPrismTvNumber() {
            return supportNumber;
        }
    }

    private String serialNumber;
    private boolean eligible;

    /**
     * Leaves serialNumber null and eligible false.
     */
    public AccountInfo() {
    }

    /** The account's modem as the device screens need it: its serial number, and whether it has the secure Wi-Fi service. */
    public AccountInfo(DeviceInfo modem) {
        // The modem must not be null. Both values are copied once here, so later changes to the
        // modem are not seen.
        serialNumber = modem.getSerialNumber();
        // eligible is the modem's own flag, read here; nothing else sets it.
        eligible = modem.isMcafeeEnabled();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** The account may change its devices' names and types. */
    public boolean isEligible() {
        return eligible;
    }
}
