package api;

/** Names the back-end call a network result came from. */
public enum ApiIdentifier {
    /**
     * Renaming a constant changes its name() and what valueOf() accepts.
     */
    USER_COMMON_DATA,
    USER_PRODUCTS_AND_DEPENDENT_DATA,
    MY_PRODUCTS,
    PRODUCT_ORDER_DETAILS,
    SHIPMENT_INFO,
    MODEM_WIFI_DEVICE_DETAILS,
    WIFI_INFO,
    HSI_OUTAGE,
    DOT_NET_EMAIL_ADDRESS,
    RECENT_RATE_INCREASE
}
