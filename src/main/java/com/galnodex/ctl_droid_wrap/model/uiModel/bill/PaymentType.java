/*
 * Payment channels, with a display label per constant and a lookup from lowercased server strings;
 * any server string not listed falls back to AUTO_PAY.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

public enum PaymentType {
    AUTO_PAY,
    ONLINE,
    MAIL,
    PHONE;

    public String convertForUI() {
        switch (this) {
            case ONLINE:
                return "Online";
            case MAIL:
                return "Mail";
            case AUTO_PAY:
                return "AutoPay";
            case PHONE:
                return "Phone";
            default:
                return "";
        }
    }

    /**
     * An instance method, so it can be called on any constant and ignores that constant; for
     * example "Internet" lowercases to internet and yields ONLINE.
     */
    public PaymentType convertFormServer(String serverValue) {
        String lowerCase = serverValue.toLowerCase();
        switch (lowerCase) {
            case "mail":
                return MAIL;
            case "phone":
                return PHONE;
            case "internet":
                return ONLINE;
            case "recurring":
                return AUTO_PAY;
            default:
                return AUTO_PAY;
        }
    }
}
