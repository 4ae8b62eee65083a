/*
 * Eighteen notice kinds; any use of ordinal() or of the values() order depends on this declaration
 * order, so new constants belong at the end.
 */
package app.notice;

public enum NoticeType {
    INFO_FILL,
    INFO_BORDER,
    OUTAGE,
    PRODUCT_ORDER,
    SHIPMENT_INFO,
    ALTERNATE_TN_UPDATE,
    EMAIL_UPDATE,
    CONVERSION,
    FINAL,
    INFO_BORDER_WITH_BUTTON,
    CLOSED,
    SUSPENDED,
    VACATION_SUSPEND,
    PREPAID_CARD_EXPIRING_SOON,
    SETUP_DOT_NET_EMAIL,
    RECENT_RATE_INCREASE,
    NBA_MODEM_ELIGIBLE,
    NBA_CREDIT_OFFER;
}
